/*
 * Declares suspend actions to like, delete and report comments, and a check for whether a comment
 * id came from the server.
 */
package app.comments2

interface CommentActionRepository {
    suspend fun likeComment(
        commentId: String,
        feedItemId: String,
        userId: String,
        value: Boolean
    )

    suspend fun deleteComment(commentId: String, userId: String)
    suspend fun reportComment(commentId: String, userId: String)
    fun isServerComment(commentId: String): Boolean
}
