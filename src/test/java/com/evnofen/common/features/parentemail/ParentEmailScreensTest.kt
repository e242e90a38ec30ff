/*
 * Renders ParentEmailView from an EmailState whose output status drives the form, then checks the
 * submit button, the error text and the keyboard action. The form helper renders before any
 * interactor is set, so rendering here runs with no listener attached.
 */
package com.evnofen.common.features.parentemail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.state2.EmailState
import app.state2.EmailType
import app.state2.InputStatus
import app.viewstate.ParentEmailViewState
import com.evnofen.common.features.parentemail.add.ParentEmailView
import android.content.Context
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Parent email capture: the form follows the email's validity. */
@RunWith(RobolectricTestRunner::class)
class ParentEmailScreensTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds the view from a ParentEmail state that holds both the typed text and its validation
     * result.
     */
    private fun form(output: InputStatus, input: String): ParentEmailView {
        val view = ParentEmailView(context)
        view.render(ParentEmailViewState(EmailState(EmailType.ParentEmail, input = input, output = output), context))
        return view
    }

    @Test
    fun aValidEmailEnablesSubmitAndTheKeyboardActionSendsIt() {
        val sent = mutableListOf<String>()
        val view = form(InputStatus.VALID, "mum@example.com")
        // Only onSubmitEmail records anything; the other callbacks exist to satisfy the interface
        // and are ignored.
        view.interactor = object : ParentEmailView.ParentEmailListener {
            override fun onSubmitEmail(email: String) { sent += email }
            override fun onDone() {}
            override fun onEmailChanged(input: String) {}
        }

        assertTrue(view.findViewById<Button>(com.jalromex.popjam.R.id.button).isEnabled)
        // Action code 0 is EditorInfo.IME_ACTION_UNSPECIFIED, passed straight to the input, and
        // the email shown in the field is expected to be sent.
        view.findViewById<TextView>(com.jalromex.popjam.R.id.input).onEditorAction(0)
        assertEquals(listOf("mum@example.com"), sent)
    }

    @Test
    fun aWronglyFormattedEmailShowsTheErrorAndBlocksSubmit() {
        val view = form(InputStatus.WRONG_FORMAT, "mum@")

        assertFalse(view.findViewById<Button>(com.jalromex.popjam.R.id.button).isEnabled)
        // title_text is expected to be visible here, as the place where the format error appears.
        assertEquals(View.VISIBLE, view.findViewById<TextView>(com.jalromex.popjam.R.id.title_text).visibility)
    }
}
