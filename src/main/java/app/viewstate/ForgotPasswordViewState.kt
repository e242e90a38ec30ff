/*
 * Maps a ForgotPasswordState to form feedback, where output.first is the email's status and
 * output.second the password's. Each status becomes an optional message, a field validation state
 * and a validity flag. Field and submit messages are gathered into one list that also drives
 * whether the error area shows.
 */
package app.viewstate

import android.view.View
import app.alerts.model.Flags
import app.resources.StringRes
import app.state2.ForgotPasswordState
import app.state2.PasswordStatus
import com.evnofen.common.views.views.text.edit.ValidatedEditText

data class ForgotPasswordViewState(private val state: ForgotPasswordState) {

    val fieldTexts = state.input

    /**
     * Only the two WRONG statuses yield a message, so a neutral, verifying or valid email shows
     * none.
     */
    private val emailError = when (state.output.first) {
        PasswordStatus.NEUTRAL -> null
        PasswordStatus.VERIFYING -> null
        PasswordStatus.VALID -> null
        PasswordStatus.WRONG_FORMAT -> StringRes.FORGOT_PASSWORD_INVALID_EMAIL
        PasswordStatus.WRONG_LENGTH -> StringRes.FORGOT_PASSWORD_INVALID_LENGTH
    }

    private val passwordError = when (state.output.second) {
        PasswordStatus.NEUTRAL -> null
        PasswordStatus.VERIFYING -> null
        PasswordStatus.VALID -> null
        PasswordStatus.WRONG_FORMAT -> StringRes.FORGOT_PASSWORD_REQUIREMENTS
        PasswordStatus.WRONG_LENGTH -> StringRes.FORGOT_PASSWORD_REQUIREMENTS_LENGTH
    }

    /**
     * A Flags error is read by its flags, any other non-null error gets the generic submit
     * message, and no error gives null.
     */
    private val submitError = state.error?.let { error ->
        when(error) {
            is Flags -> mapErrorMessage(error)
            else -> StringRes.FORGOT_PASSWORD_SUBMIT_ERROR
        }
    }

    /**
     * The order is email, password, submit, so a bad email plus a failed request leaves two
     * entries in that order.
     */
    val errors = listOf(emailError, passwordError, submitError).filterNotNull()

    val errorVisibility = if (errors.isNotEmpty()) View.VISIBLE else View.GONE

    private val emailValid = state.output.first == PasswordStatus.VALID

    private val passwordValid = state.output.second == PasswordStatus.VALID

    /**
     * Both fields must be exactly VALID, so VERIFYING still counts as not valid.
     */
    val isAllValid = emailValid && passwordValid

    val progressVisibility = if (state.isProcessing) View.GONE else View.VISIBLE

    /**
     * Only NEUTRAL and VALID keep their own look; VERIFYING and both WRONG statuses all show as
     * Error.
     */
    val passwordState
        get() = when (state.output.second) {
            PasswordStatus.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            PasswordStatus.VERIFYING -> ValidatedEditText.ValidationState.Error
            PasswordStatus.VALID -> ValidatedEditText.ValidationState.Valid
            PasswordStatus.WRONG_FORMAT -> ValidatedEditText.ValidationState.Error
            PasswordStatus.WRONG_LENGTH -> ValidatedEditText.ValidationState.Error
        }

    val emailState
        get() = when (state.output.first) {
            PasswordStatus.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            PasswordStatus.VERIFYING -> ValidatedEditText.ValidationState.Error
            PasswordStatus.VALID -> ValidatedEditText.ValidationState.Valid
            PasswordStatus.WRONG_FORMAT -> ValidatedEditText.ValidationState.Error
            PasswordStatus.WRONG_LENGTH -> ValidatedEditText.ValidationState.Error
        }

    /**
     * blank is checked before tooLong, so an error with both flags set reports the empty message.
     */
    private fun mapErrorMessage(error: Flags) = when {
        error.blank -> StringRes.FORGOT_PASSWORD_EMPTY
        error.tooLong -> StringRes.FORGOT_PASSWORD_TOO_LONG
        else -> StringRes.FORGOT_PASSWORD_REQUEST_FAILED
    }

}
