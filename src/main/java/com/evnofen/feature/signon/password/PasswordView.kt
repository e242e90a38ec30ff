/*
 * Draws the password form and passes user events to an Interactor that the host activity sets. The
 * host calls attachListeners once to bind the update button and the focus-loss hook and to request
 * an initial reset. After that, each NewPasswordViewState goes to redraw, which rewrites the
 * instructions, the input, the visibility toggle, the error lines and the button. renderError
 * applies session errors to the same error text and button. Child views are looked up lazily, so
 * they resolve only after the layout has been inflated into this view.
 */
package com.evnofen.feature.signon.password

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import app.text.setPasswordHidden
import signon.R
import views.setResourceLinesText
import app.viewstate.NewPasswordViewState
import app.viewstate.SessionViewState

class PasswordView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(ctx, attrs) {

    /**
     * Every callback goes through this nullable reference, so events that arrive before it is set
     * are dropped.
     */
    var interactor: Interactor? = null

    private val instructions by lazy { findViewById<AppCompatTextView>(R.id.newPasswordIntructions) }
    /**
     * Captured once, on the first redraw and before the text is replaced, so later redraws format
     * the original template rather than text that is already formatted.
     */
    private val instructionsTemplate by lazy { instructions?.text?.toString() }
    private val passwordInput by lazy { findViewById<ValidatedEditText>(R.id.newPasswordInput) }
    /**
     * Nullable because findViewById returns null when the layout lacks this button; redraw then
     * skips the toggle.
     */
    private val toggleShowPassword by lazy { findViewById<Button?>(R.id.showOrHidePassword) }
    private val errorText by lazy { findViewById<TextView>(R.id.errorMessageText) }
    private val updatePasswordButton by lazy { findViewById<Button>(R.id.updatePasswordButton) }

    init {
        // Inflates only for layout previews; at runtime the host activity inflates layout_password
        // through inflateLayout.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.layout_password, this, true)
        }
    }

    interface Interactor {
        fun onFocusLost(): Boolean
        fun onTextChanged(text: String)
        fun onSubmit(text: String)
        fun reset()
        fun onToggleVisibility()
    }

    fun redraw(viewState: NewPasswordViewState) {

        instructions?.apply {
            // The text first shown is the format template. For example, "Up to %d characters" with
            // maxLength 8 becomes "Up to 8 characters".
            val textStringWithVariables = String.format(instructionsTemplate ?: text.toString(), viewState.maxLength)
            text = textStringWithVariables
        }

        passwordInput.apply {
            // Listeners are set again on every redraw, replacing the earlier ones, so the editor
            // handler always holds the latest viewState.
            setOnTextChanged {
                interactor?.onTextChanged(text.toString())
            }
            setOnEditorActionListener(createEditorActionHandler(viewState))
            // Hiding is the inverse of isPasswordShown, so a selected toggle means the password
            // is shown.
            setPasswordHidden(!viewState.isPasswordShown)
            setValidationState(viewState.editStatus)
        }

        toggleShowPassword?.apply {
            isSelected = viewState.isPasswordShown
            setOnClickListener(::onToggleClicked)
        }

        errorText.setResourceLinesText(viewState.errors)

        updatePasswordButton.apply {
            isEnabled = viewState.isValid
            visibility = viewState.helperVisibility
        }
    }

    /**
     * Writes the same error text and button visibility that redraw sets, so whichever of the two
     * runs last decides what is shown.
     */
    fun renderError(viewState: SessionViewState) {
        errorText.setResourceLinesText(viewState.messages)
        updatePasswordButton.visibility = viewState.visibility
    }

    fun clearEditorListener() {
        passwordInput?.setOnEditorActionListener(null)
    }

    fun attachListeners() {
        bindUpdateClick()
        // The reset is requested only here, after the host has registered its subscriptions, so
        // the view model's reset state has a subscriber.
        interactor?.reset()
        passwordInput.setOnLostFocus { interactor?.onFocusLost() }
    }

    private fun bindUpdateClick() {
        updatePasswordButton?.setOnClickListener(::onUpdateClicked)
    }

    /**
     * The handler is bound to one view state, and it submits only when that state is valid and the
     * action is IME_ACTION_DONE.
     */
    private fun createEditorActionHandler(viewState: NewPasswordViewState): (TextView, Int, KeyEvent?) -> Boolean {
        return { _, actionId, _ ->
            if (viewState.isValid && actionId == EditorInfo.IME_ACTION_DONE) {
                interactor?.onSubmit(passwordInput.text.toString())
                false
            } else {
                true
            }
        }
    }

    private fun onUpdateClicked(view: View) {
        // Submits without checking isValid itself; redraw disables this button whenever the state
        // is invalid.
        interactor?.onSubmit(passwordInput?.text.toString())
    }

    private fun onToggleClicked(view: View) {
        interactor?.onToggleVisibility()
    }
}
