/*
 * Tests ParentEmailViewState, which maps an EmailState's input status and submit error to
 * validity, error messages, error visibility and the edit-text state. A valid status shows
 * nothing. A bad format shows its own message. Any submit error replaces the status message with
 * the API error.
 */
package app.viewstate

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.resources.StringRes
import app.state2.EmailState
import app.state2.EmailType
import app.state2.InputStatus
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParentEmailViewStateTest {

    /**
     * Robolectric's application context, which the view state needs alongside the EmailState.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun viewState(state: EmailState) = ParentEmailViewState(state, context)

    @Test
    fun aValidGuardianEmailShowsNoError() {
        // VALID is expected to give an empty message list, a GONE error line and the Valid
        // edit-text state.
        val view = viewState(EmailState(EmailType.ParentEmail, input = "mum@example.com", output = InputStatus.VALID))

        assertTrue(view.validInput)
        assertTrue(view.errorMessages.isEmpty())
        assertEquals(View.GONE, view.errorVisibility)
        assertEquals(ValidatedEditText.ValidationState.Valid, view.editTextState)
    }

    @Test
    fun aBadFormatAndAFailedSubmitShowTheirMessages() {
        // WRONG_FORMAT gives exactly one message and the Error edit-text state.
        val badFormat = viewState(EmailState(EmailType.ParentEmail, input = "mum@", output = InputStatus.WRONG_FORMAT))
        assertFalse(badFormat.validInput)
        assertEquals(listOf(StringRes.ERROR_WRONG_FORMAT), badFormat.errorMessages)
        assertEquals(ValidatedEditText.ValidationState.Error, badFormat.editTextState)

        // A submit error wins over the input status.
        val failed = viewState(
            EmailState(EmailType.ParentEmail, output = InputStatus.WRONG_FORMAT, error = RuntimeException("offline"))
        )
        // Although the status is WRONG_FORMAT, the non-null error leaves only ERROR_API in the
        // list.
        assertEquals(listOf(StringRes.ERROR_API), failed.errorMessages)
        assertEquals(View.VISIBLE, failed.errorVisibility)
    }
}
