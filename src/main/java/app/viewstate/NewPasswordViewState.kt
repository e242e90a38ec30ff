/*
 * Maps a password-update state to the form's validity, helper visibility, error list and field
 * status. Only the wrapped state takes part in equality; every other value is derived from it,
 * either at construction or on each read.
 */
package app.viewstate

import android.view.View
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import app.resources.ResourceIds
import app.state2.InputValidation
import app.state2.UpdatePasswordState

class NewPasswordViewState(private val state: UpdatePasswordState) {
    companion object {
        const val HIDDEN = View.GONE
    }

    val maxLength: Int = 5

    /**
     * Both a non-empty new password and a VALID result are needed; a VALID result on an empty
     * password still counts as invalid.
     */
    val isValid: Boolean = state.newPassword.isNotEmpty()
            && state.output == InputValidation.VALID

    val isPasswordShown: Boolean = state.isPasswordShown

    val helperVisibility: Int = when (state.isProcessing) {
        true -> HIDDEN
        else -> View.VISIBLE
    }

    /**
     * Always holds exactly one element, which is null when there is no error. The errorRes getter
     * reads only state, so calling it before its declaration works.
     */
    val errors: List<Int?> = listOf(errorRes)

    /**
     * An error on the state takes precedence over the validation result and gives the generic
     * message. Format and length results map to their own messages, and any other result maps to
     * null.
     */
    private val errorRes: Int?
        get() = when {
            state.error != null -> ResourceIds.errorGeneric
            else -> when (state.output) {
                InputValidation.WRONG_FORMAT -> ResourceIds.errorPasswordFormat
                InputValidation.WRONG_LENGTH -> ResourceIds.errorPasswordLength
                else -> null
            }
        }

    /**
     * Any result other than NEUTRAL or VALID shows the error status.
     */
    val editStatus: ValidatedEditText.ValidationState?
        get() = when (state.output) {
            InputValidation.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            InputValidation.VALID -> ValidatedEditText.ValidationState.Valid
            else -> ValidatedEditText.ValidationState.Error
        }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is NewPasswordViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "NewPasswordViewState(state=$state)"
    }
}
