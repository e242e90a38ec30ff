/*
 * Renders sign-in states straight into a SignInView that is inflated and wired as its owner would,
 * then checks what the view shows and what reaches the interactor. The interactor records only
 * onSubmit inputs, so an empty list means nothing was submitted. Its other callbacks do nothing,
 * and onFocusLost answers false.
 */
package com.evnofen.feature.signon.signin

import android.view.ContextThemeWrapper
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.mvi.inflateLayout
import app.state2.InputStatus2
import app.state2.SignInState
import app.viewstate.NewSignInViewState
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import res.LayoutIds
import res.ViewIds

@RunWith(RobolectricTestRunner::class)
class SignInViewTest {

    /**
     * Each username-password pair handed to onSubmit, in call order. JUnit makes a new instance
     * per test, so each test starts with an empty list.
     */
    private val submitted = mutableListOf<Pair<String, String>>()

    // Built the way SignInActivity builds it: the owner inflates the layout.
    private val view = SignInView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    ).apply {
        // The layout is inflated before the interactor is set and before any render. The
        // findViewById lookups below depend on this inflated layout.
        inflateLayout(LayoutIds.signInView)
        interactor = object : SignInView.Interactor {
            override fun onInputChanged(input: Pair<String, String>) = Unit
            override fun onSubmit(input: Pair<String, String>) { submitted += input }
            override fun onFocusLost() = false
            override fun onForgotPasswordClicked() = Unit
            override fun onPasswordToggleClicked() = Unit
        }
    }

    /**
     * These are getters rather than stored values, so each lookup reads the view as it is at the
     * time of the assertion.
     */
    private val login get() = view.findViewById<Button>(ViewIds.loginButton)
    private val username get() = view.findViewById<ValidatedEditText>(ViewIds.usernameInput)

    @Test
    fun wrongInputShowsBothErrorsAndNothingCanBeSubmitted() {
        // Both fields are invalid: the username has the wrong format and the password the wrong
        // length. The error text is therefore expected to hold one line per field, two in all.
        view.render(NewSignInViewState(SignInState(
            input = "a" to "b",
            output = InputStatus2.WRONG_FORMAT to InputStatus2.WRONG_LENGTH,
        )))

        val lines = view.findViewById<TextView>(ViewIds.errorText).text.lines()
        assertEquals(2, lines.size)
        assertEquals(ValidatedEditText.ValidationState.Error, username.validationState)
        assertFalse(login.isEnabled)
        // The keyboard's done action is tried as a second way to submit. With the form invalid, it
        // must not reach onSubmit either.
        username.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(submitted.isEmpty())
    }

    @Test
    fun aValidFormSubmitsTheRenderedCredentialsFromTheButtonAndTheKeyboard() {
        view.render(NewSignInViewState(SignInState(
            input = "kid@example.org" to "secret1",
            output = InputStatus2.VALID to InputStatus2.VALID,
        )))

        assertTrue(login.isEnabled)
        // Two submissions are expected, one from the button and one from the done action. Each
        // carries the rendered input pair, since nothing is typed.
        login.performClick()
        username.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("kid@example.org" to "secret1", "kid@example.org" to "secret1"), submitted)
    }
}
