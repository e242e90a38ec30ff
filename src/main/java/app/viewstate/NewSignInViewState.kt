/*
 * Builds the sign-in form's view state from a state whose input and output are pairs, with the
 * email first and the password second. Each field's validation status is mapped separately to a
 * validity flag, an optional error message id and an edit-field status. The error ids are then
 * gathered into one list.
 */
package app.viewstate

import com.evnofen.common.views.views.text.edit.ValidatedEditText
import app.resources.ResourceIds
import app.state2.InputStatus2
import app.state2.SignInState

class NewSignInViewState(private val state: SignInState) {

    val credentials: Pair<String, String> = state.input

    private val isEmailValid = state.output.first == InputStatus2.VALID
    private val isPasswordValid = state.output.second == InputStatus2.VALID

    /**
     * The form is valid only when both fields are VALID; VERIFYING counts as not yet valid.
     */
    val isFormValid: Boolean = isEmailValid && isPasswordValid

    val isPasswordVisible: Boolean = state.isPasswordVisible

    /**
     * The when covers every InputStatus2 value without an else branch, so adding a status stops
     * this from compiling until the new status is mapped here.
     */
    private val emailErrorRes: Int? = when (state.output.first) {
        InputStatus2.NEUTRAL,
        InputStatus2.VERIFYING,
        InputStatus2.VALID -> null

        InputStatus2.WRONG_FORMAT -> ResourceIds.errorWrongFormat
        InputStatus2.WRONG_LENGTH -> ResourceIds.errorWrongLength
    }

    private val passwordErrorRes: Int? = when (state.output.second) {
        InputStatus2.NEUTRAL,
        InputStatus2.VERIFYING,
        InputStatus2.VALID -> null

        InputStatus2.WRONG_FORMAT -> ResourceIds.errorPasswordFormat
        InputStatus2.WRONG_LENGTH -> ResourceIds.errorPasswordLength
    }

    /**
     * Nulls are dropped, so the list holds zero, one or two ids, with the email id first; e.g. a
     * wrong-format email with a valid password gives only the format error.
     */
    val errorList = listOfNotNull(emailErrorRes, passwordErrorRes)

    /**
     * VERIFYING, like the wrong statuses, falls to the else branch and shows as Error.
     */
    val emailStatus: ValidatedEditText.ValidationState?
        get() = when (state.output.first) {
            InputStatus2.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            InputStatus2.VALID -> ValidatedEditText.ValidationState.Valid
            else -> ValidatedEditText.ValidationState.Error
        }

    val passwordStatus: ValidatedEditText.ValidationState?
        get() = when (state.output.second) {
            InputStatus2.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            InputStatus2.VALID -> ValidatedEditText.ValidationState.Valid
            else -> ValidatedEditText.ValidationState.Error
        }

    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is NewSignInViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "NewSignInViewState(state=$state)"
    }
}
