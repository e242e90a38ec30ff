/*
 * Shows a GroupViewState as a list of rows. setViewState builds the rows, diffs them against the
 * current list with DiffUtil and dispatches the changes. Each row's viewType is matched against
 * GroupEntryType ordinals to pick a holder. onBindViewHolder renders group entries and wires
 * clicks on the join/add row. The stored listener is handed only to holders as they are created,
 * so it should be set before rows are first laid out.
 */
package usergroups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.viewstate.GroupEntryType
import app.viewstate.GroupViewState
import app.viewstate.RowItem

class GroupListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemActionListener :
        GroupViewHolder.GroupItemListener,
        JoinAddGroupViewHolder.OnJoinAddClickListener

    private var items: List<RowItem> = emptyList()
    private var viewState: GroupViewState? = null
    private var listener: ItemActionListener? = null

    class GroupDiffCallback(
        private val oldItems: List<RowItem>,
        private val newItems: List<RowItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        /**
         * Only two GroupEntry rows with equal ids count as the same item; rows of any other type
         * never match, so DiffUtil reports them as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean =
            oldItems[oldPos] is GroupViewState.GroupEntry &&
                newItems[newPos] is GroupViewState.GroupEntry &&
                (oldItems[oldPos] as? GroupViewState.GroupEntry)?.id ==
                (newItems[newPos] as? GroupViewState.GroupEntry)?.id

        override fun areContentsTheSame(oldPos: Int, newPos: Int) =
            oldItems[oldPos] == newItems[newPos]
    }

    /**
     * The diff is computed against the old list first; items is swapped in before dispatch so
     * RecyclerView's follow-up bind calls read the new rows.
     */
    private val updateItems: (List<RowItem>) -> Unit = { newItems ->
        val diffResult = DiffUtil.calculateDiff(GroupDiffCallback(items, newItems))
        items = newItems
        diffResult.dispatchUpdatesTo(this)
    }

    fun setViewState(viewState: GroupViewState) {
        this.viewState = viewState
        updateItems(viewState.buildRows())
    }

    /**
     * Positions past the end fall back to type 0.
     */
    override fun getItemViewType(pos: Int) = items.getOrNull(pos)?.viewType ?: 0
    /**
     * The count comes from calling buildRows again on the stored state, not from items, and is 0
     * before any setViewState.
     */
    override fun getItemCount() = viewState?.buildRows()?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unrecognised view type gets a JoinAddGroupViewHolder with no listener.
        return when (viewType) {
            GroupEntryType.GROUP.ordinal ->
                GroupViewHolder(inflater, parent).also { vh ->
                    vh.setListener(listener)
                }
            GroupEntryType.JOIN_ADD_GROUP.ordinal ->
                JoinAddGroupViewHolder(inflater, parent).also { vh ->
                    vh.setListener(listener)
                }
            GroupEntryType.EMPTY.ordinal ->
                EmptyViewHolder(inflater, parent)
            else ->
                JoinAddGroupViewHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            GroupEntryType.GROUP.ordinal ->
                (holder as? GroupViewHolder)?.let { gHolder ->
                    items.getOrNull(position)?.let {
                        gHolder.render(it as GroupViewState.GroupEntry)
                    }
                }

            GroupEntryType.JOIN_ADD_GROUP.ordinal ->
                (holder as? JoinAddGroupViewHolder)?.bindClick()

            GroupEntryType.EMPTY.ordinal -> {
                /* nothing to bind */
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A group row that comes back into view replays its wiggle, but only if its action button
        // is showing.
        if (holder is GroupViewHolder) holder.resumeWiggle()
    }

    /**
     * Holders already created keep the listener they were given.
     */
    fun setListener(listener: ItemActionListener?) {
        this.listener = listener
    }
}
