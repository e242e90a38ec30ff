/*
 * Holds the state of a password-update form. reduce ignores its context and returns the same
 * singleton function on every call, so no state lives outside the value passed in. ResetPassword
 * starts a new state; every other handled action copies the old one and changes one or two fields.
 */
package app.reducer

import app.state2.MainState
import app.state2.UpdatePasswordState
import app.state3.PasswordAction
import redux.Action
import redux.Reducer

class SessionStateReducer : Reducer<MainState, UpdatePasswordState> {

    object SessionStateReducerImpl : (UpdatePasswordState, Action) -> UpdatePasswordState {
        override fun invoke(old: UpdatePasswordState, action: Action): UpdatePasswordState = when {

            action is PasswordAction.ResetPassword -> {
                // Every field except the timestamp returns to its constructor default, which wipes
                // the typed password, output, error and processing flag.
                UpdatePasswordState(timestamp = action.timestamp)
            }

            action is PasswordAction.Cancel -> {
                // Cancel flips visibility rather than setting it, so two Cancels in a row restore
                // the original value.
                old.copy(isPasswordShown = !old.isPasswordShown)
            }
            action is PasswordAction.UpdatePassword -> {
                old.copy(newPassword = action.password)
            }
            action is PasswordAction.UpdateOutput -> {
                old.copy(output = action.output)
            }
            action is PasswordAction.SubmitPassword -> {
                old.copy(isProcessing = true)
            }
            action is PasswordAction.PasswordFail -> {
                // This clears the isProcessing flag that SubmitPassword set, and records the error
                // alongside it.
                old.copy(isProcessing = false, error = action.error)
            }

            else -> old
        }
    }

    override fun reduce(context: MainState): (UpdatePasswordState, Action) -> UpdatePasswordState {
        return SessionStateReducerImpl
    }

}
