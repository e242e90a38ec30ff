/*
 * Redux actions for a shake: started for a user at a timestamp, users received, failed, or idle.
 */
package app.state3

import redux.Action
import app.alerts.model.User2

sealed class ShakeEvent : Action {
        data class ShakeStarted(val userId: String, val timestamp: Long) : ShakeEvent()

        /**
         * The error defaults to null, so a failure can be sent without a cause.
         */
        data class ShakeFailed(val error: Throwable? = null) : ShakeEvent()

        data class ShakeUsersReceived(val users: List<User2>) : ShakeEvent()

        object ShakeIdle : ShakeEvent()
    }
