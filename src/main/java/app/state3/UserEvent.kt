/*
 * Redux actions for a user's follower and following lists: switching the FollowMode, resetting,
 * and reporting each list's load result.
 */
package app.state3

import redux.Action
import app.alerts.model.User2
import app.state2.FollowersState

sealed class UserEvent : Action {
    data class UserSwitch(val userId: String, val mode: FollowersState.FollowMode) : UserEvent()

    data class UserReset(val userId: String) : UserEvent()

    sealed class UserListResult : UserEvent() {
        /**
         * Both users and error can be null, and nothing here requires exactly one of them to be
         * set.
         */
        data class FollowersLoaded(val userId: String, val users: List<User2>?, val error: Throwable?) : UserListResult()

        data class FollowingLoaded(val userId: String, val users: List<User2>?, val error: Throwable?) : UserListResult()
    }
}
