/*
 * Shows group entries, with shimmer placeholders for ShimmerEntry items and rich cards for the
 * rest, and asks its listener for more data as the user nears the end. A view state passed to
 * render is stored, and its items go to submitList, which diffs them against the shown list by id
 * and by equality. The stored state's isLoading flag later decides whether binding a card may
 * request more data.
 */
package app.ui.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.RichCardBinding
import app.binding.ShimmerRowBinding
import app.groups2.GroupListItemViewState
import app.groups2.GroupListContent.GroupListEntry
import app.mvi.ViewStateRenderer

class GroupListAdapter : ListAdapter<GroupListEntry, GroupViewHolder>(
    GroupDiffCallback(),
), ViewStateRenderer<GroupListItemViewState> {

    private var listener: GroupListListener? = null
    private var viewState: GroupListItemViewState = GroupListItemViewState()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 0 comes only from getItemViewType for shimmer entries; any other type gets a card.
        return if (viewType == 0) {
            GroupViewHolder.PlaceholderViewHolder(
                ShimmerRowBinding.inflate(inflater, parent, false)
            )
        } else {
            GroupViewHolder.GroupItemViewHolder(
                RichCardBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is GroupListEntry.ShimmerEntry) {
            0
        } else {
            1
        }
    }

    /**
     * Placeholders are left as inflated. A card is rendered, given the current listener, and may
     * trigger paging; this runs on every bind, so scrolling back over the trigger row calls
     * onLoadMore again unless isLoading is set.
     */
    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        if (holder is GroupViewHolder.GroupItemViewHolder) {
            holder.render(getItem(position) as GroupListEntry.GroupItem)
            holder.setListener(listener)

            if (shouldLoadMore(position)) {
                listener?.onLoadMore()
            }
        }
    }

    override fun render(viewState: GroupListItemViewState) {
        applyViewState(viewState)
    }

    fun setListener(listener: GroupListListener?) {
        this.listener = listener
    }

    private fun applyViewState(viewState: GroupListItemViewState) {
        this.viewState = viewState
        submitList(viewState.items)
    }

    /**
     * With 20 items only position 17 triggers; with 3 items the trigger would be position 0, which
     * is excluded.
     */
    private fun shouldLoadMore(position: Int): Boolean {
        return !viewState.isLoading &&
                position != 0 &&
                position == itemCount - 3
    }

    private class GroupDiffCallback : DiffUtil.ItemCallback<GroupListEntry>() {
        override fun areContentsTheSame(
            oldItem: GroupListEntry,
            newItem: GroupListEntry,
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: GroupListEntry,
            newItem: GroupListEntry,
        ): Boolean = oldItem.id == newItem.id
    }

    interface GroupListListener : GroupViewHolder.GroupItemViewHolder.GroupItemListener {
        fun onLoadMore()
    }

    companion object {
        const val PREFETCH_DISTANCE = 8
    }
}
