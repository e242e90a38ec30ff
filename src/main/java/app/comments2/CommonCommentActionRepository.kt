/*
 * Carries out comment actions by building request inputs for the like, delete and report APIs and
 * executing them. Each call passes the comment and user ids through unchanged, and a like also
 * sends the feed item id and the boolean value. Deletion is the only action that updates the local
 * comment cache, and it does so only after the delete request returns.
 */
package app.comments2

import app.comments.data.DeleteCommentApi
import app.comments3.CommentCache
import app.report.ReportCommentApi
import app.report.ReportUseCase
import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi

class CommonCommentActionRepository(
    private val reportCommentApi: ReportCommentApi,
    private val deleteCommentApi: DeleteCommentApi,
    private val likeCommentApi: LikeCommentApi,
    private val commentCache: CommentCache,
) : CommentActionRepository {

    companion object {}

    override suspend fun likeComment(
        commentId: String,
        feedItemId: String,
        userId: String,
        value: Boolean
    ) {
        // One request covers both liking and unliking, depending on value. Nothing local is
        // updated.
        likeCommentApi.execute(
            LikeCommentApi.Input(
                userId = userId,
                body = LikeCommentApi.Input.Body(
                    feedItemId = feedItemId,
                    commentId = commentId,
                    `value` = value
                )
            )
        )
    }

    override suspend fun deleteComment(commentId: String, userId: String) {
        deleteCommentApi.execute(
            input = DeleteCommentApi.Input(
                userId = userId,
                commentId = commentId
            )
        ).also {
            // This runs only if execute returns normally, so a thrown failure leaves the cached
            // comment in place.
            commentCache.remove(commentId)
        }
    }

    override suspend fun reportComment(commentId: String, userId: String) {
        reportCommentApi.execute(
            input = ReportUseCase.Input(
                contentId = commentId,
                userId = userId
            )
        )
    }

    // Comments not yet confirmed by the server carry a temporary id prefix
    override fun isServerComment(commentId: String) = !commentId.startsWith("temp-comment-")
}
