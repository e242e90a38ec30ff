/*
 * Derives the visibility of a comment's action controls from whether the logged-in user wrote the
 * comment or owns the feed item it belongs to.
 */
package app.viewstate

import android.view.View

class CommentActionsViewState(
        private val commentUserId: String,
        private val feedItemUserId: String,
        private val loggedUserId: String
) {

    private val isFeedItemUser = loggedUserId == feedItemUserId
    private val isCommentUser = loggedUserId == commentUserId

    /**
     * Hidden for either owner and shown only to other users, so it is always the inverse of
     * editVisibility.
     */
    val actionsVisibility =
        if (isFeedItemUser || isCommentUser) {
            View.GONE
        } else View.VISIBLE

    val editVisibility =
        if (isFeedItemUser || isCommentUser) {
            View.VISIBLE
        } else View.GONE

    /**
     * Shown only to the feed item's owner on someone else's comment; if that owner also wrote the
     * comment, reply stays GONE.
     */
    val replyVisibility =
        if (isFeedItemUser && (!isCommentUser)) {
            View.VISIBLE
        } else View.GONE

    /**
     * Compares only the three ids; the visibility fields are derived from them, so equal ids
     * always mean equal output.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentActionsViewState) return false

        if (commentUserId != other.commentUserId) return false
        if (feedItemUserId != other.feedItemUserId) return false
        if (loggedUserId != other.loggedUserId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = commentUserId.hashCode()
        result = 31 * result + feedItemUserId.hashCode()
        result = 31 * result + loggedUserId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommentActionsViewState(commentUserId=$commentUserId, feedItemUserId=$feedItemUserId, loggedUserId=$loggedUserId)"
    }
}
