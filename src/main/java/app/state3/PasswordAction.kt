/*
 * Redux actions for a password-change flow: editing input and its validation output, submitting,
 * success or failure, reset and cancel.
 */
package app.state3

import app.state2.InputValidation
import redux.Action

sealed class PasswordAction : Action {
    data class ResetPassword(val timestamp: Long) : PasswordAction()
    /**
     * Both fields are private, so code outside cannot read them, though the generated equals,
     * hashCode and toString still use them.
     */
    data class SubmitPassword(private val userId: String, private val newPassword: String) : PasswordAction()
    data class PasswordSuccess(val userId: String) : PasswordAction()
    data class PasswordFail(val error: Throwable) : PasswordAction()
    object Cancel : PasswordAction()
    data class UpdatePassword(val password: String) : PasswordAction()
    data class UpdateOutput(val output: InputValidation) : PasswordAction()
}
