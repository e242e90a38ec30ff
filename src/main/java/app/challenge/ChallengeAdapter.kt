/*
 * Shows a DailyChallengeViewState as a list of zero or one challenge card and passes card taps to
 * a listener. render and setViewState store the latest state and rebind every row. The listener is
 * handed to each holder when that holder is attached to the window, not when it is bound.
 */
package app.challenge

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.viewstate.DailyChallengeViewState
import app.mvi.ViewStateRenderer

class ChallengeAdapter : RecyclerView.Adapter<ChallengeViewHolder>(),
    ViewStateRenderer<DailyChallengeViewState> {

    private var viewState: DailyChallengeViewState? = null
    private var listener: OnChallengeClickListener? = null

    interface OnChallengeClickListener {
        fun onChallengeClick(challengeId: String, dailyChallengeId: String)
    }

    fun setListener(listener: OnChallengeClickListener?) {
        this.listener = listener
    }

    /**
     * A holder that is already attached keeps its old listener after setListener until it is
     * detached and attached again.
     */
    override fun onViewAttachedToWindow(holder: ChallengeViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setListener(listener)
    }

    override fun render(viewState: DailyChallengeViewState) = setViewState(viewState)

    fun setViewState(viewState: DailyChallengeViewState) {
        this.viewState = viewState
        // A full refresh is used because the item count can switch between 0 and 1 when hasPrize
        // changes.
        notifyDataSetChanged()
    }

    // A single item is shown only while the challenge has no prize yet
    override fun getItemCount(): Int = if (viewState?.hasPrize == false) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ChallengeViewHolder(inflater, parent)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        // With a null state, getItemCount returns 0, so this branch is not reached in normal use.
        viewState?.let {
            holder.bind(it)
        }
    }
}
