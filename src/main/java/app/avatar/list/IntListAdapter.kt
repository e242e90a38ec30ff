/*
 * Shows one placeholder row per integer in the rendered list. The values are never bound; only
 * their count matters.
 */
package app.avatar.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import com.evnofen.feature.signon.avatar.views.PlaceholderViewHolder

class IntListAdapter : RecyclerView.Adapter<PlaceholderViewHolder>(),
    ViewStateRenderer<List<Int>> {

    private var items: List<Int> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PlaceholderViewHolder {
        return PlaceholderViewHolder(LayoutInflater.from(viewGroup.context), viewGroup)
    }

    override fun onBindViewHolder(viewHolder: PlaceholderViewHolder, index: Int) {
        // no op
    }

    override fun getItemCount() = items.size

    override fun render(viewState: List<Int>) {
        items = viewState
        // There is no diffing, so every render redraws all rows, even when the count is unchanged.
        notifyDataSetChanged()
    }

}
