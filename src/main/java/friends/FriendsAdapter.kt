/*
 * Lays out TopFriendsViewState slots in a RecyclerView: getItemViewType maps each slot kind to a
 * SlotType ordinal, onCreateViewHolder maps the ordinal back to a holder class, and
 * onBindViewHolder binds only when holder and slot kind agree. submitState swaps the whole state
 * and rebinds every row. The listener reaches holders only while their views are attached.
 */
package friends

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import feed.ui.TopFriendsViewState

class FriendsAdapter : RecyclerView.Adapter<FriendViewHolder>() {

    var listener: FriendViewHolder.ActionListener? = null

    /**
     * A default state is present from the start, so the count is whatever its slots() returns
     * before any submit.
     */
    private var viewState: TopFriendsViewState = TopFriendsViewState()

    private fun setViewState(value: TopFriendsViewState) {
        viewState = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        when (holder) {
            is FriendViewHolder.FriendItemHolder -> {
                // Position indexes slots() directly, the same list that getItemCount and
                // getItemViewType read, so the slot normally matches the holder type.
                val friend = viewState.slots()[position]
                if (friend is TopFriendsViewState.TopFriendsSlot.Friend)
                    holder.bind(friend)
            }
            is FriendViewHolder.AddViewHolder -> {
                val friend = viewState.slots()[position]
                if (friend is TopFriendsViewState.TopFriendsSlot.AddSlot)
                    holder.bind(friend)
            }
            is FriendViewHolder.EmptyViewHolder -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder =
        LayoutInflater.from(parent.context).let { inflater ->
            when (viewType) {
                TopFriendsViewState.SlotType.EMPTY.ordinal ->
                    FriendViewHolder.EmptyViewHolder(inflater, parent)
                TopFriendsViewState.SlotType.ADD.ordinal ->
                    FriendViewHolder.AddViewHolder(inflater, parent)
                else ->
                    FriendViewHolder.FriendItemHolder(inflater, parent)
            }
        }

    /**
     * The listener is set after super runs; a listener changed while a holder is attached reaches
     * it only after it is detached and attached again.
     */
    override fun onViewAttachedToWindow(holder: FriendViewHolder) =
        super.onViewAttachedToWindow(holder).apply { holder.listener = listener }

    /**
     * Clearing on detach means off-screen holders stop calling into the listener.
     */
    override fun onViewDetachedFromWindow(holder: FriendViewHolder) =
        super.onViewDetachedFromWindow((holder)).apply { holder.listener = null }

    override fun getItemViewType(position: Int): Int =
        when (viewState.slots()[position]) {
            is TopFriendsViewState.TopFriendsSlot.EmptySlot ->
                TopFriendsViewState.SlotType.EMPTY.ordinal
            is TopFriendsViewState.TopFriendsSlot.AddSlot -> TopFriendsViewState.SlotType.ADD.ordinal
            is TopFriendsViewState.TopFriendsSlot.Friend ->
                TopFriendsViewState.SlotType.FRIEND.ordinal
        }

    fun submitState(viewState: TopFriendsViewState) = setViewState(viewState)

    override fun getItemCount(): Int = viewState.slots().size
}
