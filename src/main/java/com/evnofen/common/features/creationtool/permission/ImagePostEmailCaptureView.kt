/*
 * Shows the email form and forwards user actions to its Interactor, doing nothing while interactor
 * is null. Each render re-binds the listeners, so submit and the keyboard action use the text and
 * validity of the latest rendered state. Typing flows the other way, reading the live field text.
 */
package com.evnofen.common.features.creationtool.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import mvi.inflateLayout
import styles.FriendsListStyles
import viewbinding.ImagePostEmailCaptureViewBinding
import app.viewstate.EditTextViewState
import views.setResourceLinesText

class ImagePostEmailCaptureView(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ctx, attrs),
    ViewStateRenderer<EditTextViewState> {
    interface Interactor {
        fun onClose()
        fun onSubmitEmail(email: String)
        fun onInputChanged(input: String)
        fun isNoticeFocused(): Boolean
        fun onLegalClick()
    }

    var interactor: Interactor? = null
    private val binding: ImagePostEmailCaptureViewBinding

    init {
        binding = ImagePostEmailCaptureViewBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // Only in the layout editor is a second layout inflated into this view.
        if (isInEditMode) {
            inflateLayout(this, FriendsListStyles.creation_tool_activity_confirmation_email_capture)
        }
    }

    override fun render(viewState: EditTextViewState) {
        // The keyboard action is consumed only when the state is valid. Returning false leaves it
        // to default handling.
        binding.emailInput.setOnEditorActionListener { _, _, _ ->
            if (viewState.isValid) {
                interactor?.onSubmitEmail(viewState.text)
                true
            } else {
                false
            }
        }
        binding.emailInput.setOnTextChanged { onUpdateInput() }

        binding.emailInput.setValidationState(viewState.validationState)

        binding.postImageEmailLegal.addActionForLinks { interactor?.onLegalClick() }

        binding.helperText.setResourceLinesText(viewState.errorIds)
        binding.helperText.setVisibility(viewState.errorVisibility)
        binding.submitButton.isEnabled = viewState.isValid
        binding.submitButton.setVisibility(viewState.helperVisibility)

        // Submit sends the text held in the rendered state, not the field contents read directly.
        binding.submitButton.setOnClickListener { interactor?.onSubmitEmail(viewState.text) }
        binding.cancelButton.setOnClickListener { interactor?.onClose() }
        binding.dismissButton.setOnClickListener { interactor?.onClose() }
    }

    /**
     * Reads the field at call time, so the view model gets the current text before any next
     * render.
     */
    private fun onUpdateInput() {
        interactor?.onInputChanged(binding.emailInput.text.toString())
    }

    /**
     * Registered only when the activity calls it, after setting interactor. The boolean returned
     * by isNoticeFocused is discarded.
     */
    fun bindFocusListener() {
        binding.emailInput.setOnLostFocus {
            interactor?.isNoticeFocused()
        }
    }
}
