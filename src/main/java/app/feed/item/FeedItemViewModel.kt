/*
 * Declares what the feed item view model offers callers: loading the item and pages of comments,
 * subscribing to state changes, requesting comment suggestions and disposing, on top of the
 * contextual event handler it extends.
 */
package app.feed.item

import app.state2.CommentState
import app.state2.FeedItemState
import valrelio.ContextualEventsHandler

interface FeedItemViewModel : ContextualEventsHandler {
	fun dispose()
	val userId: String
	fun loadMoreComments(feedItemId: String, fromBeginning: Boolean)
	fun reloadComments(feedItemId: String)
	fun initFeedItem(feedItemId: String)
	fun loadFeedItem(feedItemId: String)
  fun setSuggestionsCallback(callback: (List<String>?, Throwable?) -> Unit)
  fun subscribeToComments(feedItemId: String, callback: (FeedItemState) -> Unit)
  fun getCommentSuggestions()
	fun subscribeToFeedItem(feedItemId: String, callback: (CommentState) -> Unit)
}
