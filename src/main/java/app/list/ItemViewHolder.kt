/*
 * A list row that shows an item's hashTag as its title and reports the item's id to an optional
 * listener when the row is tapped. render sets a new click handler on each call. The handler reads
 * the listener field only at click time, so setListener works whether it is called before or after
 * render, and passing null silences clicks.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import app.viewstate.GroupItemList
import resources.FriendsListStyles
import resources.ResourceIds

class ItemViewHolder(
    inflater: LayoutInflater,
    viewGroup: ViewGroup
) : RecyclerView.ViewHolder(
    inflater.inflate(FriendsListStyles.list_item, viewGroup, false)
), ViewStateRenderer<GroupItemList.Item> {

    private val titleView: TextView by lazy { itemView.findViewById(ResourceIds.title) }

    private var listener: ItemClickListener? = null

    override fun render(viewState: GroupItemList.Item) {
        titleView.text = viewState.hashTag
        itemView.setOnClickListener { listener?.onItemSelected(viewState.id) }
    }

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    interface ItemClickListener {
        fun onItemSelected(id: String)
    }
}
