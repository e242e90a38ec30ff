/*
 * Marks login, sign-up and confirm as in progress with any old error cleared, and on failure stops
 * progress and stores the error.
 */
package app.reducer

import app.state2.SessionState
import app.state3.AuthAction
import redux.Action

object LoadingReducer : (SessionState, Action) -> SessionState {
    override fun invoke(old: SessionState, action: Action) = when (action) {
        is AuthAction.StartLogin,
        is AuthAction.StartSignUp,
        is AuthAction.Confirm -> {
            old.copy(isProcessing = true, error = null)
        }
        is AuthAction.StartSession -> {
            // A fresh SessionState keeps only the logged user; its other fields take their
            // defaults.
            SessionState(loggedUser = action.loggedUser)
        }
        is AuthAction.FailedToStartSession -> {
            old.copy(isProcessing = false, error = action.error)
        }
        else -> old
    }
}
