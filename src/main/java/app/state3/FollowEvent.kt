/*
 * Redux actions for changing a follow: PreFollow carries user, friend, the new value and a group
 * area, and FollowError carries the failure.
 */
package app.state3

import redux.Action
import app.alerts.model.GroupArea

sealed class FollowEvent : Action {
    sealed class FollowAction : FollowEvent() {
        data class PreFollow(val userId: String, val friendId: String, val newValue: Boolean, val area: GroupArea) :
            FollowAction()

        /**
         * Unlike the other fields, error is a var, so it can be replaced after construction.
         */
        data class FollowError(val friendId: String, val newValue: Boolean, var error: Throwable) : FollowAction()
    }
}
