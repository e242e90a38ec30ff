/*
 * Tests ImagePostEmailCaptureView as it renders an EditTextViewState built from an EmailState. A
 * VALID input enables the submit button, hides the helper text and sends the typed email to
 * onSubmitEmail. WRONG_FORMAT disables submit, shows the helper text and puts the input in the
 * Error state. The cancel button calls onClose.
 */
package com.evnofen.common.features.creationtool.permission

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.state2.EmailState
import app.state2.EmailType
import app.state2.InputStatus
import app.viewstate.EditTextViewState
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parent email capture before an image post: the email the child types reaches the screen only when valid. */
@RunWith(RobolectricTestRunner::class)
class ImagePostEmailCaptureViewTest {

    /**
     * The AppCompat theme is needed for the view's widgets to inflate under Robolectric.
     */
    private val context: Context = ContextThemeWrapper(
        ApplicationProvider.getApplicationContext<Context>(), androidx.appcompat.R.style.Theme_AppCompat_Light,
    )
    /**
     * The list records submitted emails and the counter records onClose calls, so each test can
     * check exactly what reached the interactor.
     */
    private val submitted = mutableListOf<String>()
    private var closed = 0

    private val view = ImagePostEmailCaptureView(context, null).also {
        it.interactor = object : ImagePostEmailCaptureView.Interactor {
            override fun onClose() { closed++ }
            override fun onSubmitEmail(email: String) { submitted += email }
            // These callbacks do not matter to these tests; the notice is reported as not focused.
            override fun onInputChanged(input: String) {}
            override fun isNoticeFocused() = false
            override fun onLegalClick() {}
        }
    }

    /**
     * Each test renders once through this helper with one input and its status, always as a parent
     * email.
     */
    private fun render(input: String, output: InputStatus) =
        view.render(EditTextViewState(EmailState(EmailType.ParentEmail, input = input, output = output)))

    @Test
    fun aValidEmailIsSubmittedFromTheButton() {
        render("mum@example.com", InputStatus.VALID)

        val submit = view.findViewById<Button>(R.id.submit_button)
        assertTrue(submit.isEnabled)
        assertEquals(View.GONE, view.findViewById<TextView>(R.id.helper_text).visibility)
        // The click is expected to submit the rendered input unchanged.
        submit.performClick()

        assertEquals(listOf("mum@example.com"), submitted)
    }

    @Test
    fun aBadlyFormedEmailShowsItsErrorAndCannotBeSubmitted() {
        render("mum@", InputStatus.WRONG_FORMAT)

        // The WRONG_FORMAT render should disable submit, so nothing can be sent.
        assertFalse(view.findViewById<Button>(R.id.submit_button).isEnabled)
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.helper_text).visibility)
        assertEquals(
            ValidatedEditText.ValidationState.Error,
            view.findViewById<ValidatedEditText>(R.id.email_input).validationState,
        )
        // Cancel is expected to close exactly once and submit nothing.
        view.findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(1, closed)
        assertTrue(submitted.isEmpty())
    }
}
