/*
 * A compound view that inflates the login form layout into itself. It forwards editor, text,
 * click, link and focus events to an Interactor set by its host. Each bindState call sets the
 * editor and click listeners again, so they capture the email and validity of that state. In the
 * layout editor, a preview layout is also inflated. interactor may be null, and every callback
 * uses a safe call, so events that arrive before it is set are dropped.
 */
package com.evnofen.feature.settings.email

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import app.settings.ui.LoginFormBinding
import resources.LayoutIds
import views.setResourceLinesText
import app.viewstate.UpdateEmailViewState

/** [RelativeLayout] with an email input that reports to its [UpdateEmailView.Interactor]. */
class UpdateEmailView(ctx: Context, attrs: AttributeSet?) : RelativeLayout(ctx, attrs) {
    /**
     * Handles some Actions from the [UpdateEmailView].
     */
    interface Interactor {

        fun submit(input: String)

        fun tryDismiss(): Boolean
        fun onInputChanged(input: String)

        fun navigate()
    }

    private val binding: LoginFormBinding = LoginFormBinding.inflate(LayoutInflater.from(ctx), this, true)

    val legalText by lazy { binding.highlightText }

    val emailInput by lazy { binding.inputField }

    private val errorText by lazy { binding.titleText }

    private val updateEmailButton by lazy { binding.actionButton }

    var interactor: Interactor? = null

    init {
        if (isInEditMode) {
            LayoutInflater.from(context)
                    .inflate(LayoutIds.update_email_preview, this, true)
        }
    }

    fun bindState(viewState: UpdateEmailViewState) {
        // The editor action submits only when the state is valid. It returns isValid, so an action
        // on invalid input is reported as not handled.
        val listener = { _: TextView, _: Int, _: KeyEvent? ->
            if (viewState.isValid) interactor?.submit(viewState.email)
            viewState.isValid
        }

        emailInput.apply {
            setOnEditorActionListener(listener)
            setOnTextChanged {
                onUpdateInput()
            }
            setValidationState(viewState.inputState)
        }
        errorText.setResourceLinesText(viewState.errorIds)

        updateEmailButton.apply {
            isEnabled = viewState.isValid
            visibility = viewState.errorVisibility

            // A click submits the email of the bound state, not the live field text. The button is
            // disabled while that state is invalid.
            setOnClickListener { interactor?.submit(viewState.email) }
        }
        legalText.addActionForLinks { interactor?.navigate() }
    }

    private fun onUpdateInput() {
        // This reads the live field text, unlike submit, which uses the email of the bound state.
        interactor?.onInputChanged(emailInput.text.toString())
    }

    fun bindLostFocus() {
        emailInput.setOnLostFocus {
            interactor?.tryDismiss()
        }
    }
}
