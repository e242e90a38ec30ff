/*
 * Defines the actions dispatched for comments on a feed item: reset, paged loading, submitting a
 * new comment, toggling a value on a comment, and user and target results. Load, Submit and
 * CommentToggleAction each pair a starting action with Success and Error outcomes, while
 * CommentUserAction and CommentTarget carry only outcomes.
 */
package app.state3

import app.alerts.model.Attachment
import app.alerts.model.Media
import app.alerts.model.Post
import redux.Action

sealed class CommentAction: Action {
    data class Reset(val feedItemId: String): CommentAction()

    sealed class Load : CommentAction() {
        data class Start(val feedItemId: String) : Load()
        data class Success(val feedItemId: String, val comments: List<Post>, val fromBeginning: Boolean) : Load()
        data class Error(val feedItemId: String, val error: Throwable?) : Load()
    }

    sealed class Submit : CommentAction() {
        /**
         * tempCommentId is the id the caller picks before the comment exists, so the later
         * Submit.Success or Submit.Error with the same tempCommentId can be matched to this Add.
         * The stored comment arrives only in Success.comment.
         */
        data class Add(
            val userId: String,
            val tempCommentId: String,
            val feedItemId: String,
            val text: String?,
            val backgroundColour: String?,
            val font: String?,
            val imageData: String?,
            val sticker: Attachment?,
            val stickerPositions: List<Media>,
            val textOnImage: List<String>?
        ): Submit()
        data class Error(val tempCommentId: String, val feedItemId: String, val error: Throwable?): Submit()
        data class Success(
            val userId: String,
            val tempCommentId: String,
            val feedItemId: String,
            val comment: Post,
            val backgroundColour: String?,
            val font: String?
        ): Submit()
    }

    sealed class CommentToggleAction : CommentAction() {
        /**
         * value is the requested new state of the toggle. Its Success and Error carry only
         * feedItemId and commentId, so those two fields identify which Toggle they answer.
         */
        data class Toggle(
                val feedItemId: String,
                val commentId: String,
                val userId: String,
                val value: Boolean,
                val isAd: Boolean
        ) : CommentToggleAction()
        data class Success(val feedItemId: String, val commentId: String) : CommentToggleAction()
        data class Error(val feedItemId: String, val commentId: String, val error: Throwable?) : CommentToggleAction()
    }

    sealed class CommentUserAction : CommentAction() {
        data class Success(val commentId: String, val userId: String) : CommentUserAction()
        data class Error(val commentId: String, val userId: String, val error: Throwable?): CommentUserAction()
    }

    sealed class CommentTarget: CommentAction() {
        data class Success(val feedItemId: String, val commentId: String, val userId: String) : CommentTarget()
        data class Error(val feedItemId: String, val commentId: String, val userId: String, val error: Throwable?) : CommentTarget()
    }
}
