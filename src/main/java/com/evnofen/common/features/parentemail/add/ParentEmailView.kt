/*
 * A form for entering a parent email, with an avatar, a subtitle, and close and submit buttons.
 * bind installs the click, text and focus listeners and forwards the prefilled email through
 * interactor, so it should be called after interactor is set. Each render applies a view state to
 * the input's validation state and keyboard action, to the error label and to the submit button.
 * All user actions are forwarded to the interactor.
 */
package com.evnofen.common.features.parentemail.add

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.EditFormBinding
import app.image.loadImage
import app.mvi.ViewStateRenderer
import app.resources.DrawableResources
import app.viewstate.ParentEmailViewState
import shake.ResourceIds2
import views.setResourceLinesText

class ParentEmailView(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<ParentEmailViewState> {

    interface ParentEmailListener {
        fun onSubmitEmail(email: String)
        fun onDone()
        fun onEmailChanged(input: String)
    }

    var interactor: ParentEmailListener? = null

    private val binding = EditFormBinding.inflate(LayoutInflater.from(context), this, true)

    override fun render(viewState: ParentEmailViewState) {
        renderInput(viewState)
        renderErrors(viewState)
        renderButton(viewState)
    }

    private fun renderInput(viewState: ParentEmailViewState) {
        val input = binding.input
        // The handler is rebuilt on every render, so the keyboard action checks the latest state's
        // validity and email.
        val handler = createEditorHandler(viewState)
        input.setOnEditorActionListener(handler::invoke)
        input.setValidationState(viewState.editTextState)
    }

    private fun renderButton(viewState: ParentEmailViewState) {
        val button = binding.button
        button.isEnabled = viewState.validInput
        // The button's visibility follows the state's hint visibility, not its validity.
        button.visibility = viewState.hintVisibility
    }

    private fun renderErrors(viewState: ParentEmailViewState) {
        val label = binding.titleText
        label.setResourceLinesText(viewState.errorMessages)
        label.visibility = viewState.errorVisibility
    }

    fun resetAvatar() {
        binding.avatarImageView.apply {
            setImageDrawable(
                ResourcesCompat.getDrawable(resources, DrawableResources.AVATAR_PLACEHOLDER, null)
            )
            // The placeholder is drawn without a border.
            strokeWidth = 0f
        }
    }

    fun bind(uri: Uri?, email: String?, gameName: String?) {
        loadAvatar(uri)
        binding.closeButton.setOnClickListener(::onCancelClick)
        binding.input.apply {
            setOnTextChanged {
                interactor?.onEmailChanged(text.toString())
            }
            setOnFocusChangeListener(::onFocusChanged)
            setText(email)
        }
        binding.button.setOnClickListener(::onSubmitClick)
        // The prefilled email is also sent directly, so the listener sees it before any typing.
        if (email != null)
            interactor?.onEmailChanged(email)
        // gameName may be null; it is still passed as the format argument.
        binding.subtitleText.text = context.getString(ResourceIds2.parentEmailInfo, gameName)
    }

    // submits the current email from the keyboard action when the input is valid
    private fun createEditorHandler(viewState: ParentEmailViewState): (TextView, Int, KeyEvent?) -> Boolean =
        { _, _, _ ->
            viewState.valid.also { valid ->
                if (valid) {
                    // Submits the email held in the state, not the live text, and sends null as an
                    // empty string. Returning the validity consumes the keyboard action only when
                    // the input is valid.
                    interactor?.onSubmitEmail(viewState.email.orEmpty())
                }
            }
        }

    private fun onCancelClick(view: View) {
        interactor?.onDone()
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // The avatar is hidden while the input has focus and shown again when focus leaves.
        binding.avatarImageView.visibility = if (hasFocus) GONE else VISIBLE
    }

    private fun onSubmitClick(view: View) {
        // Unlike the keyboard action, this sends the live text; the button is enabled only when
        // the last rendered state had valid input.
        interactor?.onSubmitEmail(binding.input.text.toString())
    }

    fun unbindFocus() {
        binding.input.setOnFocusChangeListener(null)
    }

    fun loadAvatar(uri: Uri?) {
        binding.avatarImageView.loadImage(uri)
    }
}
