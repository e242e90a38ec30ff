/*
 * Shows trending group cards and shimmer placeholders in a single horizontal list. render stores
 * the view state and submits its items to the differ. Each item's class picks its view type, which
 * in turn picks the holder and layout built in onCreateViewHolder. Only group cards are bound with
 * data and the click listener.
 */
package trending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.ShapeImageTextBinding
import app.binding.ShimmerOverlayImageBinding
import app.mvi.ViewStateRenderer
import app.viewstate.TrendingGroupsViewState
import app.viewstate.TrendingGroupsViewState.TrendingGroupItem as ItemType
import app.viewstate.TrendingGroupsViewState.TrendingGroupItem.ShimmerTrendingGroupItem
import app.viewstate.TrendingGroupsViewState.TrendingGroupItem.TrendingGroup

class TrendingListAdapter(
    private val itemWidth: Int? = null,
) : ListAdapter<ItemType, TrendingViewHolder>(TrendingItemDiffCallback()),
    ViewStateRenderer<TrendingGroupsViewState> {
    private var clickListener: ItemClickListener? = null
    private var viewState: TrendingGroupsViewState = TrendingGroupsViewState()

    override fun onBindViewHolder(
        holder: TrendingViewHolder,
        position: Int,
    ) {
        if (holder is TrendingViewHolder.GroupViewHolder) {
            // The listener is set on every bind, so a listener changed later reaches each card as
            // it is rebound.
            holder.clickListener = clickListener
            // The cast holds because only TrendingGroup maps to type 1, and only type 1 builds a
            // GroupViewHolder.
            holder.render(getItem(position) as TrendingGroup)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TrendingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder =
            when (viewType) {
                // Type 1 is a group card; every other type, in practice 2, gets the shimmer
                // placeholder holder.
                1 -> {
                    TrendingViewHolder.GroupViewHolder(
                        ShapeImageTextBinding.inflate(
                            layoutInflater,
                            parent,
                            false,
                        ),
                        itemWidth,
                    )
                }
                else -> {
                    TrendingViewHolder.ItemViewHolder(
                        ShimmerOverlayImageBinding.inflate(
                            layoutInflater,
                            parent,
                            false,
                        ),
                        itemWidth,
                    )
                }
            }
        return viewHolder
    }

    // View type 1 is a trending group, 2 is a shimmer placeholder.
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is TrendingGroup -> 1
            is ShimmerTrendingGroupItem -> 2
        }

    /**
     * Counts the items of the last rendered state, which updateState assigns in the same step that
     * submits those items.
     */
    override fun getItemCount(): Int = viewState.items.size

    /**
     * [DiffUtil.ItemCallback] for observing changes in the items of a [TrendingGroupsViewState].
     */
    class TrendingItemDiffCallback : DiffUtil.ItemCallback<ItemType>() {
        override fun areContentsTheSame(
            oldItem: ItemType,
            newItem: ItemType,
        ): Boolean = oldItem == newItem

        /**
         * Identity is the id alone, so an item whose id stays the same but whose other fields
         * change is updated in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(
            oldItem: ItemType,
            newItem: ItemType,
        ): Boolean = oldItem.id == newItem.id
    }

    /**
     * Listener interface for handling item click events.
     */
    interface ItemClickListener : TrendingViewHolder.GroupViewHolder.GroupClickListener

    override fun render(viewState: TrendingGroupsViewState) {
        updateState(viewState)
    }

    /**
     * Updates the list by submitting the items of the given view state to the [AsyncListDiffer].
     */
    private fun updateState(value: TrendingGroupsViewState) {
        // The state is stored before submitting so that getItemCount reflects the new state.
        viewState = value
        submitList(value.items)
    }

    /**
     * Sets the click listener for items of this [TrendingListAdapter].
     *
     * @param clickListener [ItemClickListener] for handling item click events.
     */
    fun setItemClickListener(clickListener: ItemClickListener?) {
        this.clickListener = clickListener
    }
}
