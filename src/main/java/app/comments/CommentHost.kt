/*
 * Passes the host's text to the submitter's loadMoreComments with true; null text skips the call.
 */
package app.comments

import app.feed.item.FeedItemViewModel
import feed.callback.FeedItemListener

interface CommentHost : FeedItemListener {

    val text2: String?

    val submitter: FeedItemViewModel

    fun submitText() {
        submitter.loadMoreComments(text2 ?: return, true)
    }
}
