/*
 * Maps an email input state into the update-email form's text, validity, input styling and error
 * message.
 */
package app.viewstate

import android.view.View
import app.resources.R
import app.state2.EmailState
import app.state2.InputStatus
import com.evnofen.common.views.views.text.edit.ValidatedEditText

data class UpdateEmailViewState(private val state: EmailState) {
  val email: String = state.input
  val isValid: Boolean = state.output == InputStatus.VALID
  val errorVisibility = if (state.isProcessing) View.GONE else View.VISIBLE
  /**
   * The list always has exactly one element, which is null when there is neither an error nor a
   * format problem.
   */
  val errorIds = listOf(errorTextId())

  val inputState: ValidatedEditText.ValidationState
    get() = when (state.output) {
      InputStatus.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
      InputStatus.VALID -> ValidatedEditText.ValidationState.Valid
      else -> ValidatedEditText.ValidationState.Error
    }

  /**
   * Any error takes precedence over the output status; otherwise only WRONG_FORMAT yields a
   * message.
   */
  private fun errorTextId(): Int? = if (state.error != null) {
    R.string.input_error_text
  } else {
    when (state.output) {
      InputStatus.WRONG_FORMAT -> R.string.wrong_email_format_text
      else -> null
    }
  }
}
