/*
 * Runs follow, block and report actions for the current user. Each public action looks up the
 * current user through the selectors and returns silently when there is none. Otherwise it
 * launches a coroutine on the given scope and context that calls the relation API and dispatches
 * success or error events to the store. Blocking reuses followUser to drop an existing follow.
 * Only reportUser reports back, through the callback set by setCallback, which clear removes.
 */
package app.user

import app.alerts.model.GroupArea
import app.alerts.model.User2
import app.alerts.query.FeedSelectors
import app.state2.MainState
import app.state3.FollowEvent.FollowAction
import app.state3.ProfileEvent.BlockUser.BlockUserError
import app.state3.ProfileEvent.BlockUser.BlockUserSuccess
import app.state3.ProfileEvent.ReportUser.ReportUserError
import app.state3.ProfileEvent.ReportUser.ReportUserSuccess
import app.user2.UserRelationApi
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.Result

class CommonUserActionsViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val userActionsRepository: UserRelationApi,
    private val calendarUtils: CalendarUtils,
) : UserActions {

    /**
     * Held until clear; only reportUser invokes it, from the launched coroutine, after the success
     * or error event is dispatched.
     */
    private var callback: ((Result<Unit>) -> Unit)? = null

    override fun followUser(friendId: String, newValue: Boolean, area: GroupArea) {
        // The request and PreFollow event carry the inverse of newValue, while FollowError carries
        // newValue itself; e.g. newValue true sends false to followUser.
        val value = !newValue

        val user = query.getCurrentUser() ?: return

        scope.launch(context) {
            store.dispatch(FollowAction.PreFollow(user.id, friendId, value, area))
            try {
                userActionsRepository.followUser(user.id, friendId, value)
            } catch (t: Throwable) {
                store.dispatch(FollowAction.FollowError(friendId, newValue, t))
            }
        }
    }

    override fun blockUser(blockedUser: User2, area: GroupArea) {
        val user = query.getCurrentUser() ?: return

        scope.launch(context) {
            try {
                userActionsRepository.blockUser(user.id, blockedUser.id)
                store.dispatch(BlockUserSuccess(user.id, calendarUtils.getCurrentTimeMillis(), blockedUser.id))
                // Calls followUser with true, which the inversion turns into a request with false.
                // It runs in its own coroutine, so its failure lands in FollowError, not in
                // BlockUserError.
                if (blockedUser.isFollowed) {
                    followUser(blockedUser.id, true, area)
                }
            } catch (t: Throwable) {
                store.dispatch(BlockUserError(user.id, calendarUtils.getCurrentTimeMillis(), blockedUser.id, t))
            }
        }
    }

    override fun reportUser(reportedUserId: String) {
        val user = query.getCurrentUser() ?: return

        scope.launch(context) {
            try {
                userActionsRepository.reportUser(user.id, reportedUserId)
                store.dispatch(ReportUserSuccess(user.id, calendarUtils.getCurrentTimeMillis(), reportedUserId))
                callback?.invoke(Result.success(Unit))
            } catch (t: Throwable) {
                store.dispatch(ReportUserError(user.id, calendarUtils.getCurrentTimeMillis(), reportedUserId, t))
                callback?.invoke(Result.failure(t))
            }
        }
    }

    override fun setCallback(callback: (Result<Unit>) -> Unit) {
        this.callback = callback
    }

    override fun isFollowAllowed(): Boolean {
        return query.hasCurrentUser()
    }

    override fun clear() {
        callback = null
    }
}
