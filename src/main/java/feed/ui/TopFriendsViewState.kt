/*
 * Builds the top-friends card's view state from a TopFriendsState. A logged-in user's card gets an
 * add slot and empty padding, and the editing flag is passed to each friend slot. slots()
 * assembles the row, while the overridden card properties report counts, title, highlight and
 * collapse state.
 */
package feed.ui

import android.view.View
import app.alerts.model.User2
import app.feed.model.MediaUriSource
import app.feed.model.NameSource
import app.state2.TopFriendsState
import app.viewstate.CardsViewState
import kotlin.math.max
import resources.Colors
import friendslist.ResourceIds2

data class TopFriendsViewState(
    private val state: TopFriendsState = TopFriendsState(),
) : CardsViewState {

    companion object {
        const val HIDDEN_VISIBILITY = View.GONE
    }

    enum class SlotType {
        EMPTY, ADD, FRIEND
    }

    sealed class TopFriendsSlot {

        data class Friend(
            val user: User2,
            val isEditing: Boolean
        ) : TopFriendsSlot(), MediaUriSource, NameSource {
            override val content: User2 get() = user
            override fun getContent2(): User2 = user

            val userId = user.id
            val visibility = if (isEditing) View.VISIBLE else HIDDEN_VISIBILITY
        }

        object AddSlot : TopFriendsSlot()
        object EmptySlot : TopFriendsSlot()
    }

    private val hasMore = state.isLoggedInUser

    override val backgroundRes: Int = if (hasMore) 0 else 4

    /**
     * This stays a getter because slotCount is declared below, so a plain initializer here would
     * read it before it is set and yield 0.
     */
    override val cardCount
        get() = slotCount

    override val cardCountMax
        get() = maxSlots

    private val maxSlots = 10

    private val slotCount = state.users.size

    override val cardsTitleRes: Int = ResourceIds2.top_friends_title

    override val countColorRes: Int = Colors.top_friends_count

    override val isCollapsed: Boolean
        get() = isEditable

    /**
     * Set from the loading flag, so while loading, slots() returns nothing and emptyVisibility is
     * VISIBLE.
     */
    private val isEmpty = state.isLoading

    override val isEmpty3: Boolean
        get() = isEmpty

    override val isHighlighted = !hasMore

    val addButtonVisibility = if (state.users.isEmpty() && !hasMore) HIDDEN_VISIBILITY else View.VISIBLE
    val emptyVisibility = if (!isEmpty3) HIDDEN_VISIBILITY else View.VISIBLE

    private val isEditable = state.isEditing

    internal fun slots(): List<TopFriendsSlot> {

        val friends = state.users.map { TopFriendsSlot.Friend(it, isCollapsed) }
        val adds = if (hasMore && (state.users.size < maxSlots)) listOf(TopFriendsSlot.AddSlot) else emptyList()
        // Pads toward half of maxSlots. For example, 2 friends plus the add slot gives 5 - 3 = 2
        // empty slots. The count is clamped at 0 and applied only for the logged-in user.
        val empties = maxSlots / 2 - (friends.size + adds.size)

        return if (isEmpty) emptyList() else friends + adds + List(if (hasMore) max(empties, 0) else 0) {
            TopFriendsSlot.EmptySlot
        }
    }
}
