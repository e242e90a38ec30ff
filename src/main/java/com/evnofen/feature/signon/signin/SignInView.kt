/*
 * Shows a sign-in form with username and password fields, a show-password toggle, login and
 * forgot-password buttons, and an error text. It keeps no form state of its own. Each render call
 * re-registers listeners whose closures capture that call's view state, so submitting uses the
 * validity and credentials from the latest render. Text edits report the current username/password
 * pair through the Interactor, and renderSession changes only the login button's visibility and
 * the error text. The host inflates the layout and assigns the interactor.
 */
package com.evnofen.feature.signon.signin

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.evnofen.common.views.views.buttons.IconButton
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import res.LayoutIds
import res.ViewIds
import app.text.setPasswordHidden
import app.viewstate.NewSignInViewState
import app.viewstate.SessionViewState
import views.setResourceLinesText

class SignInView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(ctx, attrs) {

    interface Interactor {
        fun onInputChanged(input: Pair<String, String>)
        fun onSubmit(input: Pair<String, String>)
        fun onFocusLost(): Boolean
        fun onForgotPasswordClicked()
        fun onPasswordToggleClicked()
    }

    init {
        // Inflating here happens only for the layout editor preview. At runtime the host inflates
        // the layout after lookup.
        if (isInEditMode) {
            LayoutInflater.from(this.context).inflate(LayoutIds.signInView, this, true)
        }
    }

    /**
     * While this is null, every user event is dropped through the safe calls.
     */
    var interactor: Interactor? = null

    private val usernameInput by lazy {
        findViewById<ValidatedEditText>(ViewIds.usernameInput)
    }

    private val passwordInput by lazy {
        findViewById<ValidatedEditText>(ViewIds.passwordInput)
    }

    private val toggleShowPasswordButton by lazy {
        findViewById<IconButton>(ViewIds.toggleShowPassword)
    }

    private val loginButton by lazy {
        findViewById<Button>(ViewIds.loginButton)
    }

    private val errorText by lazy {
        findViewById<TextView>(ViewIds.errorText)
    }

    private val forgotPasswordButton by lazy {
        findViewById<Button>(ViewIds.forgotPassword)
    }

    private fun onUpdateInput() {
        // The pair is ordered (username, password), the same order onSubmit receives.
        interactor?.onInputChanged(
            Pair(
                first = usernameInput.text.toString(),
                second = passwordInput.text.toString()
            )
        )
    }

    // Editor action that submits the credentials when the form is valid
    private fun submitListener(state: NewSignInViewState): (TextView, Int, KeyEvent?) -> Boolean {
        // Returning isFormValid marks the editor action handled only when the form is valid. For
        // an invalid form it returns false and does not submit.
        return { _, _, _ ->
            state.isFormValid
                .also {
                    if (it) interactor?.onSubmit(state.credentials)
                }
        }
    }

    /**
     * Each call replaces the listeners, so a tap submits this state's credentials. It does not
     * read the fields' current text, which only reaches later states through onInputChanged.
     */
    fun render(viewState: NewSignInViewState) {
        with(usernameInput) {
            setOnEditorActionListener(
                submitListener(viewState)
            )
            setOnTextChanged(::onUpdateInput)
            setValidationState(viewState.emailStatus)
        }
        with(passwordInput) {
            setValidationState(viewState.passwordStatus)
            setOnTextChanged(::onUpdateInput)
            setOnEditorActionListener(
                submitListener(viewState)
            )
            // The hidden flag is the inverse of isPasswordVisible: visible true means hidden
            // false.
            setPasswordHidden(!viewState.isPasswordVisible)
        }
        with(errorText) {
            // Both render and renderSession write this text, so whichever call ran last decides
            // what is shown.
            setResourceLinesText(viewState.errorList)
        }
        with(toggleShowPasswordButton) {
            isSelected = viewState.isPasswordVisible
            setOnClickListener {
                interactor?.onPasswordToggleClicked()
            }
        }
        with(loginButton) {
            // The click listener does no validity check of its own. It relies on the button being
            // disabled while the form is invalid.
            isEnabled = viewState.isFormValid
            setOnClickListener {
                interactor?.onSubmit(viewState.credentials)
            }
        }
        forgotPasswordButton.setOnClickListener {
            interactor?.onForgotPasswordClicked()
        }
    }

    fun renderSession(state: SessionViewState) {
        with(loginButton) {
            // The session state hides or shows only the login button. The other controls stay as
            // render left them.
            visibility = state.visibility
        }
        with(errorText) {
            setResourceLinesText(state.messages)
        }
    }

    fun bindFocusListeners() {
        usernameInput.setOnLostFocus {
            interactor?.onFocusLost()
        }
        passwordInput.setOnLostFocus {
            interactor?.onFocusLost()
        }
    }

}
