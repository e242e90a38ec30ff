/*
 * Runs comment actions in coroutines launched in the given scope and context. Each action calls
 * the repository only for server comments and then dispatches a success or error action to the
 * store. Delete and report outcomes also go to whichever callback is held when the coroutine
 * finishes. Lookups read from the feed selectors.
 */
package app.comment

import app.alerts.query.FeedSelectors
import app.comments2.CommentActionRepository
import app.state2.MainState
import app.state3.CommentAction
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CommentActionsViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val commentActionRepository: CommentActionRepository
) : CommentActions {

    /**
     * Read only when a report coroutine finishes; if it is null, the outcome reaches the store but
     * no caller.
     */
    private var reportCallback: ((Result<Unit>) -> Unit)? = null
    private var deleteCallback: ((Result<Unit>) -> Unit)? = null

    override fun getUserId() = query.getCurrentUserId()

    override fun getFeedItemValue(feedItemId: String): String? {
        // Returns the posting user id of the feed item, or null when no post matches the id.
        return query.findPost(feedItemId)?.postingUserId
    }

    override fun setDeleteCallback(callback: (Result<Unit>) -> Unit) {
        deleteCallback = callback
    }

    override fun setReportCallback(callback: (Result<Unit>) -> Unit) {
        reportCallback = callback
    }

    override fun clearCallbacks() {
        reportCallback = null
        deleteCallback = null
    }

    override fun reportComment(commentId: String) {
        // Returns at once; the repository call, the dispatch and the callback all run later inside
        // the coroutine.
        scope.launch(context) {
            try {
                // A comment that is not a server comment skips the network call but is still
                // dispatched as a successful report.
                if (commentActionRepository.isServerComment(commentId)) {
                    commentActionRepository.reportComment(commentId, getUserId())
                }
                store.dispatch(CommentAction.CommentUserAction.Success(commentId, getUserId()))
                reportCallback?.invoke(Result.success(Unit))
            } catch (error: Throwable) {
                // Any throwable from the repository or the dispatch above lands here, and the
                // error action and the failure callback both carry it.
                store.dispatch(CommentAction.CommentUserAction.Error(commentId, getUserId(), error))
                reportCallback?.invoke(Result.failure(error))
            }
        }
    }

    override fun likeComment(commentId: String, feedItemId: String, isAd: Boolean, value: Boolean) {
        scope.launch(context) {
            try {
                // The toggle is dispatched before the server call, so the store shows the new like
                // state at once; if the request then fails, the Error action follows.
                store.dispatch(
                    CommentAction.CommentToggleAction.Toggle(
                        feedItemId,
                        commentId,
                        getUserId(),
                        value,
                        isAd
                    )
                )
                if (commentActionRepository.isServerComment(commentId)) {
                    commentActionRepository.likeComment(commentId, feedItemId, getUserId(), value)
                }
                store.dispatch(CommentAction.CommentToggleAction.Success(feedItemId, commentId))
            } catch (error: Throwable) {
                store.dispatch(CommentAction.CommentToggleAction.Error(feedItemId, commentId, error))
            }
        }
    }

    override fun getCommentText(commentId: String): String? {
        // Returns the posting user id of the comment with this id, or null if none is found.
        return query.findCommentById(commentId)?.postingUserId
    }

    override fun deleteComment(commentId: String, feedItemId: String) {
        scope.launch(context) {
            try {
                // Unlike liking, the server call comes before any store update, so a failed delete
                // reaches the store only as the Error action.
                if (commentActionRepository.isServerComment(commentId)) {
                    commentActionRepository.deleteComment(commentId, getUserId())
                }
                store.dispatch(CommentAction.CommentTarget.Success(feedItemId, commentId, getUserId()))
                deleteCallback?.invoke(Result.success(Unit))
            } catch (error: Throwable) {
                store.dispatch(CommentAction.CommentTarget.Error(feedItemId, commentId, getUserId(), error))
                deleteCallback?.invoke(Result.failure(error))
            }
        }
    }
}
