/*
 * Maps an EmailState to what the email field displays: the input text, a validity flag, error
 * message ids with their visibility, hint visibility, and the edit text's validation state.
 */
package app.viewstate

import android.content.Context
import android.view.View
import app.state2.EmailState
import app.resources.StringRes
import app.state2.InputStatus
import com.evnofen.common.views.views.text.edit.ValidatedEditText

data class ParentEmailViewState(
    private val state: EmailState,
    private val context: Context
) {
    val email: String? = state.input
    val valid: Boolean = state.output == InputStatus.VALID
    /**
     * Holds at most one id, since listOfNotNull drops the null returned when there is no error.
     */
    val errorMessages: List<Int> = listOfNotNull(errorMessageRes())
    val validInput: Boolean = valid

    /**
     * An API error takes precedence: with state.error set, ERROR_API is returned whatever output
     * is; otherwise only WRONG_FORMAT yields a message.
     */
    private fun errorMessageRes(): Int? {
        return if (state.error != null) {
            StringRes.ERROR_API
        } else {
            when (state.output) {
                InputStatus.WRONG_FORMAT -> StringRes.ERROR_WRONG_FORMAT
                else -> null
            }
        }
    }

    /**
     * Calls errorMessageRes again, so the error shows exactly when errorMessages is not empty.
     */
    val errorVisibility: Int = if (errorMessageRes() != null) View.VISIBLE else View.GONE
    /**
     * INVISIBLE keeps the hint's space in the layout while processing.
     */
    val hintVisibility: Int = if (state.isProcessing) View.INVISIBLE else View.VISIBLE
    /**
     * Any output other than NEUTRAL or VALID, including WRONG_FORMAT, maps to Error.
     */
    val editTextState: ValidatedEditText.ValidationState
        get() = when (state.output) {
            InputStatus.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            InputStatus.VALID -> ValidatedEditText.ValidationState.Valid
            else -> ValidatedEditText.ValidationState.Error
        }
}
