/*
 * Shows the friends list from a view state. submitState replaces the state, and its setter hands
 * the items to ListAdapter for diffing. Friend items bind in FriendHolder and shimmer items use
 * FooterHolder, chosen through view types 1 and 2. Binding a friend row near the end may ask
 * callbacks for another page, and callbacks is copied onto each holder while it is attached.
 */
package app.friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.viewstate.DefaultFeedLayout
import app.viewstate.FriendsViewState as FriendsListViewState

/**
 * [ListAdapter] for the friends list.
 *
 * It distinguishes between friend rows and shimmer placeholder rows.
 */

class FriendsAdapter :
    ListAdapter<
    FriendsListViewState.FriendItem,
    FriendRowHolder
    >(FriendDiffCallback()) {

    /********************************************************************************/

    interface FriendsListener : FriendRowHolder.FriendActions {

        /**
         * Called from onBindViewHolder when shouldLoadMore accepts the bound position.
         */
        fun onLoadMore2()
    }

    /********************************************************************************/

    var callbacks: FriendsListener? = null

    // The initial value bypasses the setter, so nothing is submitted until the first submitState
    // call.
    private var state: FriendsListViewState = DefaultFeedLayout

        private set(value) {
            field = value
            // submitList diffs asynchronously, so getItem and itemCount reflect the new items only
            // once that diff is applied.
            submitList(value.items)
        }

    /********************************************************************************/

    fun submitState(viewState: FriendsListViewState) {
        state = viewState
    }

    /********************************************************************************/

    override fun onBindViewHolder(holder: FriendRowHolder, position: Int) {
        when (holder) {
            is FriendRowHolder.FriendHolder -> {
                val item = getItem(position)

                // The cast holds because only view type 1, returned for Friend items, creates a
                // FriendHolder.
                holder.bind(item as FriendsListViewState.FriendItem.Friend)

                // The check runs on every bind, so rebinding that position calls onLoadMore2 again.
                if (shouldLoadMore(position)) {
                    // With 20 items, only position 17 can trigger this; with exactly 3 items, the
                    // position-0 check blocks it.
                    callbacks?.onLoadMore2()
                }
            }

            is FriendRowHolder.FooterHolder -> {
                // nothing to bind
            }
        }
    }

    // View types: 1 for friend rows, 2 for shimmer rows.
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is FriendsListViewState.FriendItem.Friend -> 1

            is FriendsListViewState.FriendItem.ShimmerFriendItem -> 2
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FriendRowHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than 1 gets a FooterHolder, which is what shimmer rows of type 2
        // receive.
        return if (viewType == 1) {
            FriendRowHolder.FriendHolder(
                inflater,
                parent
            )
        } else {
            FriendRowHolder.FooterHolder(
                inflater,
                parent
            )
        }
    }

    /********************************************************************************/

    override fun onViewAttachedToWindow(holder: FriendRowHolder) {
        super.onViewAttachedToWindow(holder)

        // The listener is read at attach time, so a later change to callbacks reaches a row only
        // after it re-attaches.
        holder.callbacks = callbacks
    }

    override fun onViewDetachedFromWindow(holder: FriendRowHolder) {
        super.onViewDetachedFromWindow(holder)

        // Once this is cleared, a detached row's click listeners find null and do nothing.
        holder.callbacks = null
    }

    /********************************************************************************/

    // Asks for the next page when the third item from the end is bound.
    private fun shouldLoadMore(position: Int) =
        state.hasMore.not() && position != 0 && position == itemCount - 3

    // areContentsTheSame compares whole items. areItemsTheSame compares only their id.
    private class FriendDiffCallback : DiffUtil.ItemCallback<FriendsListViewState.FriendItem>() {

        override fun areContentsTheSame(oldItem: FriendsListViewState.FriendItem, newItem: FriendsListViewState.FriendItem) =
            oldItem == newItem

        /**
         * Matching ids let DiffUtil treat a changed item as an update in place rather than a
         * removal and insertion.
         */
        override fun areItemsTheSame(oldItem: FriendsListViewState.FriendItem, newItem: FriendsListViewState.FriendItem) =
            oldItem.id == newItem.id
    }

    companion object
}
