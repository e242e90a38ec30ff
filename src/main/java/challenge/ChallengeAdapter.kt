/*
 * Shows a single challenge card in a RecyclerView driven by one WinnerState: submitState stores
 * the state and rebinds everything, getItemCount decides whether the card exists, and each bind
 * hands the adapter's listener to the holder before binding it. Before any state arrives the state
 * is null, which is not Inactive, so the count is one but binding does nothing.
 */
package challenge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.viewstate.WinnerState
import com.evnofen.common.features.feed.FeedView
import com.evnofen.feature.groups.GroupLayouts

class ChallengeAdapter : RecyclerView.Adapter<ChallengeHolder>() {

    var listener: FeedView.DetailInteractor? = null

    private var viewState: WinnerState? = null

    private fun setViewState(value: WinnerState) {
        viewState = value
        notifyDataSetChanged()
    }

    /**
     * The listener is copied before bind so the holder has it when bind first touches its lazily
     * built winner view.
     */
    override fun onBindViewHolder(holder: ChallengeHolder, position: Int) = viewState?.let {
        holder.listener = listener
        holder.bind(it)
    } ?: Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val layout = GroupLayouts.challengeItem
        return ChallengeHolder(
            layout,
            inflater,
            parent
        )
    }

    fun submitState(viewState: WinnerState) = setViewState(viewState)

    // A single item is shown unless the challenge is inactive.
    override fun getItemCount(): Int =
        if (viewState != WinnerState.Inactive) 1 else 0

}
