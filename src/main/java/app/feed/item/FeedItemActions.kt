/*
 * Declares the actions a feed item screen can take: adding and deleting comments, liking, flagging
 * and reporting items, and reading the login state and user ids, with results delivered through
 * callbacks.
 */
package app.feed.item

interface FeedItemActions {
	fun addComment(feedItemId: String, communityName: String?, text: String?, count: Int)

	fun deleteComment(commentId: String)

  fun isLoggedIn(): Boolean
	val currentUserId: String

  fun observeComments(callback: (RejamResult) -> Unit)

  fun likeFeedItem(feedItemId: String, commentId: String? = null, liked: Boolean)

	fun getPostingUserId(feedItemId: String): String?

	fun setFeedItemFlag(feedItemId: String, flagged: Boolean)

	data class RejamResult(val error: Throwable? = null)

	fun reportFeedItem(feedItemId: String, timestamp: Int? = null)

	val timestamp: Long

	fun dispose()

	fun fetchFeedItemState(function: (Result<Unit>) -> Unit)

	fun observeFeedItem(function: (result.Result<Unit>) -> Unit)
}
