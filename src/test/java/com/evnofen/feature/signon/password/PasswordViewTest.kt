/*
 * Checks PasswordView, given a themed context and its inflated password layout, as redraw drives
 * it from a NewPasswordViewState wrapping an UpdatePasswordState. The state's output sets the
 * error text, the ValidatedEditText's validation state and whether the update button is enabled.
 * Only onSubmit is recorded; the other interactor calls do nothing, and onFocusLost answers false.
 */
package com.evnofen.feature.signon.password

import android.view.ContextThemeWrapper
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mvi.inflateLayout
import app.state2.UpdatePasswordState
import app.viewstate.NewPasswordViewState
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import signon.R
import app.state2.InputValidation

@RunWith(RobolectricTestRunner::class)
class PasswordViewTest {

    private val submitted = mutableListOf<String>()

    // Built the way CreatePasswordActivity builds it: the owner inflates the layout.
    private val view = PasswordView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    ).apply {
        inflateLayout(R.layout.layout_password)
        interactor = object : PasswordView.Interactor {
            override fun onFocusLost() = false
            override fun onTextChanged(text: String) = Unit
            override fun onSubmit(text: String) { submitted += text }
            override fun reset() = Unit
            override fun onToggleVisibility() = Unit
        }
    }

    /**
     * These getters look each view up again on every access.
     */
    private val input get() = view.findViewById<ValidatedEditText>(R.id.newPasswordInput)
    private val error get() = view.findViewById<TextView>(R.id.errorMessageText)
    private val button get() = view.findViewById<Button>(R.id.updatePasswordButton)

    @Test
    fun aWrongFormatShowsItsMessageAndKeepsTheButtonOff() {
        // "a b" marked WRONG_FORMAT shows the format message, puts the field in Error and keeps
        // the button off.
        view.redraw(NewPasswordViewState(UpdatePasswordState(newPassword = "a b", output = InputValidation.WRONG_FORMAT)))

        assertEquals(view.context.getString(R.string.validation_error_password_format), error.text.toString())
        assertEquals(ValidatedEditText.ValidationState.Error, input.validationState)
        assertFalse(button.isEnabled)
    }

    @Test
    fun aValidPasswordShowsNoErrorAndTheButtonSubmitsIt() {
        // The field and the state both hold "abc123", so the submitted text matches either source.
        input.setText("abc123")
        view.redraw(NewPasswordViewState(UpdatePasswordState(newPassword = "abc123", output = InputValidation.VALID)))
        // Listeners are attached only in this test, after redraw; the first test never clicks.
        view.attachListeners()

        // VALID leaves the error text empty.
        assertEquals("", error.text.toString())
        assertEquals(ValidatedEditText.ValidationState.Valid, input.validationState)
        assertTrue(button.isEnabled)
        button.performClick()
        assertEquals(listOf("abc123"), submitted)
    }
}
