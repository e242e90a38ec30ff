/*
 * Provides a fixed FriendsViewState that has no items but reports more to load.
 */
package app.viewstate

object DefaultFeedLayout : FriendsViewState {
    override val hasMore = true
    val shimmerItems = emptyList<FriendsViewState.FriendItem.ShimmerFriendItem>()
    val headers = emptyList<FriendsViewState.FriendItem.Friend>()
    override val items = shimmerItems + headers
    /**
     * The count is fixed at 4 and does not depend on items.
     */
    override val itemCount = 4
    private const val padding = 8
    const val MARGIN = 8
}
