/*
 * Turns a FollowersState into what the followers or following list shows, with the mode deciding
 * which user list, which count and which title are read. While the chosen list is loading, items
 * holds only shimmer placeholders; otherwise it holds only user entries, so the two never mix.
 * Most values are fixed at construction, so each new state needs a new instance.
 */
package app.viewstate

import android.content.Context
import app.common.FriendsStringRes
import app.state2.FollowersState
import app.state2.FollowersState.FollowMode
import app.viewstate.FriendsViewState.FriendItem.Friend as FriendEntry
import app.viewstate.FriendsViewState.FriendItem.ShimmerFriendItem
import java.text.DecimalFormat

data class FollowersViewState(private val state: FollowersState) : FriendsViewState {

    override val hasMore = when (state.mode) {
        FollowMode.Followers -> state.followers.isLoading
        FollowMode.Following -> state.following.isLoading
    }

    private val users = when (state.mode) {
        FollowMode.Followers -> state.followers.items
        FollowMode.Following -> state.following.items
    }

    /**
     * The range 0..10 is inclusive, so loading shows 11 shimmer rows.
     */
    val placeholders = if (hasMore) {
        (0..SHIMMER_PADDING).map { ShimmerFriendItem }
    } else emptyList()

    // spanCount is declared further down, so entries are built with its default of 0
    val entries = if (!hasMore) {
        users.map { FriendEntry(it, this.spanCount) }
    } else emptyList()

    override val items = placeholders + entries

    private val listSize = items.size

    override val itemCount = 0

    val spanCount get() = 0

    private val formatter = DecimalFormat()

    /**
     * A missing user formats as "0". Digit grouping follows the default locale, so 12345 reads
     * "12,345" where commas group.
     */
    val formattedCount = when (state.mode) {
        FollowMode.Followers -> formatter.format(state.user?.followersCount ?: 0)
        FollowMode.Following -> formatter.format(state.user?.followedUsersCount ?: 0)
    }

    val isFollowersSelected = state.mode == FollowMode.Followers

    val isFollowingSelected = state.mode == FollowMode.Following

    fun getButtonTitle(context: Context) = when (state.mode) {
        FollowMode.Followers -> context.getString(FriendsStringRes.MY_FOLLOWERS)
        FollowMode.Following -> context.getString(FriendsStringRes.MY_FOLLOWING)
    }

    companion object {
        private const val SHIMMER_PADDING = 10
    }
}
