/*
 * Declares comment lookups and the delete, report and like actions; delete and report outcomes go
 * to callbacks set beforehand and removed by clearCallbacks.
 */
package app.comment

interface CommentActions {

    fun getUserId(): String
    fun getCommentText(commentId: String): String?
    fun getFeedItemValue(feedItemId: String): String?

    fun deleteComment(commentId: String, feedItemId: String)
    fun setDeleteCallback(callback: (Result<Unit>) -> Unit)

    fun reportComment(commentId: String)
    fun setReportCallback(callback: (Result<Unit>) -> Unit)
    fun clearCallbacks()

    fun likeComment(commentId: String, feedItemId: String, isAd: Boolean, value: Boolean)
}
