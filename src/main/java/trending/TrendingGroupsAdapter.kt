/*
 * Presents the trending groups as one outer row that hosts a horizontal inner list. render stores
 * the view state and submits it as a one-element list, so the outer RecyclerView holds at most one
 * row. Binding that row builds a fresh TrendingListAdapter, passes it the click listener and
 * renders the stored state into it.
 */
package trending

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.RecyclerBinding
import app.mvi.ViewStateRenderer
import app.viewstate.TrendingGroupsViewState

class TrendingGroupsAdapter(
    private val itemWidth: Int,
) : ListAdapter<TrendingGroupsViewState, TrendingViewHolder.GroupListViewHolder>(TrendingGroupsDiffCallback()),
    ViewStateRenderer<TrendingGroupsViewState> {
    /**
     * The listener reaches the inner list only when the row is next bound, so a change made after
     * binding waits for a rebind.
     */
    private var clickListener: TrendingListAdapter.ItemClickListener? = null
    private var viewState =
        TrendingGroupsViewState()

    /**
     * Updates the view state by submitting it as a single-item list to the [AsyncListDiffer].
     */
    private fun updateState(value: TrendingGroupsViewState) {
        viewState = value
        submitList(
            listOf(viewState),
        )
    }

    override fun onBindViewHolder(
        holder: TrendingViewHolder.GroupListViewHolder,
        position: Int,
    ) {
        // The adapter must be assigned before the listener and render calls, because both use the
        // holder's lateinit adapter.
        holder.adapter = TrendingListAdapter(itemWidth)
        holder.setItemClickListener(clickListener)
        holder.render(viewState)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TrendingViewHolder.GroupListViewHolder {
        val binding = RecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrendingViewHolder.GroupListViewHolder(binding)
    }

    override fun render(viewState: TrendingGroupsViewState) {
        updateState(viewState)
    }

    /**
     * Sets the click listener for items of this [TrendingGroupsAdapter].
     *
     * @param clickListener [TrendingListAdapter.ItemClickListener] for handling item click events.
     */
    fun setItemClickListener(clickListener: TrendingListAdapter.ItemClickListener?) {
        this.clickListener = clickListener
    }

    /**
     * [DiffUtil.ItemCallback] for observing changes in list of [TrendingGroupsViewState].
     */
    class TrendingGroupsDiffCallback : DiffUtil.ItemCallback<TrendingGroupsViewState>() {
        /**
         * Both checks compare the items lists, so a new state with equal items counts as the same
         * unchanged row and is not rebound.
         */
        override fun areContentsTheSame(
            oldItem: TrendingGroupsViewState,
            newItem: TrendingGroupsViewState,
        ): Boolean = oldItem.items == newItem.items

        override fun areItemsTheSame(
            oldItem: TrendingGroupsViewState,
            newItem: TrendingGroupsViewState,
        ): Boolean = oldItem.items == newItem.items
    }
}
