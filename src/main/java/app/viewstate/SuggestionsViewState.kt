package app.viewstate

import android.view.View
import app.state2.UserSearchState
import app.viewstate.FriendsViewState.FriendItem.Friend as FriendEntry
import app.viewstate.FriendsViewState.FriendItem.ShimmerFriendItem

/**
 * Turns a user search state into a suggestions list: shimmer rows while loading, then user entries
 * that each carry the follow button's visibility.
 */
data class SuggestionsViewState(private val state: UserSearchState, private val isFollowButtonHidden: Boolean) : FriendsViewState {

    override val hasMore = state.isLoading

    /**
     * The range 0..5 is inclusive, giving 6 placeholders.
     */
    val placeholders = if (hasMore) {
        (0..SHIMMER_PADDING).map { ShimmerFriendItem }
    } else emptyList()

    val visibility = if (isFollowButtonHidden) View.GONE else View.VISIBLE

    val entries = if (!hasMore) {
        state.users.map { FriendEntry(it, this.visibility) }
    } else emptyList()

    override val items = placeholders + entries

    val listSize = items.size

    // INVISIBLE while the list is empty
    override val itemCount = if (listSize == 0) 4 else 0

    /**
     * This and secondaryVisibility are the reverse of visibility, shown exactly when the follow
     * button is hidden.
     */
    val buttonVisibility = if (!isFollowButtonHidden) View.GONE else View.VISIBLE

    val secondaryVisibility = if (!isFollowButtonHidden) View.GONE else View.VISIBLE

    companion object {
        private const val SHIMMER_PADDING = 5
    }
}
