/*
 * Backs a RecyclerView with GroupItemList items: render replaces the list and rebinds every row,
 * and each bind hands the holder its item and the current click listener.
 */
package list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.ItemViewHolder
import app.mvi.ViewStateRenderer
import app.viewstate.GroupItemList

/**
 * The community (hashtag) rows of the groups header, one ItemViewHolder per item.
 */
class ItemAdapter :
    RecyclerView.Adapter<ItemViewHolder>(),
    ViewStateRenderer<List<GroupItemList.Item>> {
    private var items: List<GroupItemList.Item> = emptyList()
    private var listener: ItemViewHolder.ItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(viewGroup.context), viewGroup)

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.render(items[position])
        // Set on each bind, so a listener passed to setListener later reaches rows only when they
        // are rebound.
        viewHolder.setListener(listener)
    }

    override fun getItemCount(): Int = items.size

    fun setListener(listener: ItemViewHolder.ItemClickListener?) {
        this.listener = listener
    }

    override fun render(viewState: List<GroupItemList.Item>) {
        items = viewState
        // The whole list is redrawn, with no item diffing or animations.
        notifyDataSetChanged()
    }
}
