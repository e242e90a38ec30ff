/*
 * Shows avatar view-state items in a RecyclerView. Each render diffs the incoming list against the
 * held one with DiffUtil, dispatches only the resulting change notifications, then keeps the new
 * list for binding and counting. A stored listener is passed to each view holder when it is
 * created.
 */
package app.avatar.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mvi.ViewStateRenderer
import app.viewstate.AvatarViewState
import com.evnofen.feature.signon.avatar.views.AvatarViewHolder

class AvatarListAdapter : RecyclerView.Adapter<AvatarViewHolder>(),
    ViewStateRenderer<List<AvatarViewState.AvatarItem>> {

    private var listener: AvatarViewHolder.ItemListener? = null
    private var items: List<AvatarViewState.AvatarItem> = ArrayList()

    private fun updateItems(newItems: List<AvatarViewState.AvatarItem>) {
        val diffCallback = AvatarDiffCallback(
            oldContent = items,
            newContent = newItems,
        )

        // This runs before items is replaced, because the callback reads the old list. For old ids
        // [a, b] and new ids [b, c], it reports a removed, c inserted, and b compared for content.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
        items = newItems
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AvatarViewHolder {
        return AvatarViewHolder(
            inflater = LayoutInflater.from(viewGroup.context),
            viewGroup = viewGroup,
        ).apply {
            // Holders created before a later setListener call keep the listener they got here.
            setListener(listener)
        }
    }

    override fun onBindViewHolder(viewHolder: AvatarViewHolder, index: Int) {
        viewHolder.render(items[index])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun render(viewState: List<AvatarViewState.AvatarItem>) {
        updateItems(viewState)
    }

    fun setListener(listener: AvatarViewHolder.ItemListener?) {
        this.listener = listener
    }

    class AvatarDiffCallback(
        private val oldContent: List<AvatarViewState.AvatarItem>,
        private val newContent: List<AvatarViewState.AvatarItem>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldContent.size
        }

        override fun getNewListSize(): Int {
            return newContent.size
        }

        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            // Matching on id alone lets a row whose other fields changed receive a change update
            // rather than a remove plus insert.
            return oldContent[oldItemPosition].id == newContent[newItemPosition].id
        }

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int,
        ): Boolean {
            // Compares the whole item with equality; a false result makes the row rebind.
            return oldContent[oldItemPosition] == newContent[newItemPosition]
        }
    }
}
