/*
 * Derives the actions open to the logged-in user on a feed item from who owns the item and its
 * group, and from the pin state.
 */
package community.feed

data class FeedItemActionsViewState(
    val feedItemUserId: String,
    val loggedUserId: String,
    val bitmapEncoded: String?,
    val groupOwnerUserId: String?,
    val isPinnedPost: Boolean,
    val hasGroupGotPinnedPost: Boolean,
    val isPinUnpinEnabled: Boolean,
    val feedItemPostUrl: Array<String>?
) {

    /**
     * A null group owner never equals the user id, so neither pin flag holds then, and the two
     * flags never hold together.
     */
    val canPin = groupOwnerUserId == loggedUserId && !isPinnedPost

    val canUnpin = groupOwnerUserId == loggedUserId && isPinnedPost

    val isOtherUsersItem get() = loggedUserId != feedItemUserId

    val isOwnItem get() = loggedUserId == feedItemUserId

    val hasBitmapEncoded get() = bitmapEncoded != null

    val hasOwnPostUrl get() = feedItemPostUrl != null && loggedUserId == feedItemUserId
}
