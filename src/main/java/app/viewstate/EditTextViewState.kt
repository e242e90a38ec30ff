/*
 * Maps an email input state to text, validity, helper and error visibility, error string ids and a
 * three-way validation state; a recorded error outranks a wrong-format result.
 */
package app.viewstate

import android.view.View
import app.resources.StringRes
import app.state2.EmailState
import app.state2.InputStatus
import com.evnofen.common.views.views.text.edit.ValidatedEditText.ValidationState

class EditTextViewState(private val state: EmailState) {
    val text: String = state.input.orEmpty()
    val isValid: Boolean = state.output == InputStatus.VALID
    val helperVisibility: Int = if (state.isProcessing) View.INVISIBLE else View.VISIBLE
    val errorVisibility: Int = if (getErrorResource() == null) View.GONE else View.VISIBLE
    val errorIds: List<Int> = listOfNotNull(getErrorResource())

    /**
     * Recomputed on every read. NEUTRAL and VALID map directly, and every other status, including
     * WRONG_FORMAT, maps to Error.
     */
    val validationState: ValidationState get() {
        return when (state.output) {
            InputStatus.NEUTRAL -> ValidationState.Neutral
            InputStatus.VALID -> ValidationState.Valid
            else -> ValidationState.Error
        }
    }

    /**
     * Returns null when there is no error and the output is anything but WRONG_FORMAT; that hides
     * the error view and leaves errorIds empty.
     */
    private fun getErrorResource(): Int? {
        return if (state.error != null) {
            StringRes.inputError
        } else {
            when (state.output) {
                InputStatus.WRONG_FORMAT -> StringRes.wrongFormatError
                else -> null
            }
        }
    }
}
