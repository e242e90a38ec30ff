/*
 * Shows one placeholder row per integer in the rendered list. Only the list's size matters; the
 * values are never bound. render replaces the list and refreshes every row with
 * notifyDataSetChanged.
 */
package usergroups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer

class IntegerListAdapter :
    RecyclerView.Adapter<PlaceholderViewHolder>(),
    ViewStateRenderer<List<Int>> {
    private var items: List<Int> = mutableListOf()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PlaceholderViewHolder =
        PlaceholderViewHolder(LayoutInflater.from(viewGroup.context), viewGroup)

    override fun onBindViewHolder(viewHolder: PlaceholderViewHolder, position: Int) {
        // Nothing to bind to a placeholder item
    }

    override fun getItemCount(): Int = items.size

    override fun render(viewState: List<Int>) {
        items = viewState
        notifyDataSetChanged()
    }
}
