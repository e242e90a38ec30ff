/*
 * Renders an email input form from an EditTextViewState and reports user actions to an Interactor.
 * Each render rebinds every listener so it captures the latest state: typing reports the raw field
 * text, while the editor action and the secondary button submit the state's text, the button being
 * enabled only when the state is valid. Error lines, validation state and visibilities come
 * straight from the state, and the focus-loss listener is attached only when setupFocusListener is
 * called.
 */
package com.evnofen.feature.notifications.guardian

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ValidatedEmailFormBinding
import app.mvi.ViewStateRenderer
import app.mvi.inflateLayout
import notifications.Layout2
import app.viewstate.EditTextViewState
import views.setResourceLinesText

internal class GuardianEmailNoticeView(ctx: Context, attrs: AttributeSet?) :
  ConstraintLayout(ctx, attrs), ViewStateRenderer<EditTextViewState> {
  var interactor: Interactor? = null

  private val binding: ValidatedEmailFormBinding =
    ValidatedEmailFormBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    if (isInEditMode) {
      inflateLayout(Layout2.guardianEmailNotice)
    }
  }

  override fun render(viewState: EditTextViewState) {
    binding.emailInput.setOnEditorActionListener(createEditorActionListener(viewState))
    // Passes the field's current text, read at the moment of the change, rather than the rendered
    // state's text.
    binding.emailInput.setOnTextChanged { onUpdateInput() }
    binding.emailInput.setValidationState(viewState.validationState)
    binding.description.addActionForLinks { interactor?.onLegalClick() }
    binding.hint.setResourceLinesText(viewState.errorIds)
    binding.hint.visibility = viewState.errorVisibility
    binding.secondaryButton.isEnabled = viewState.isValid
    binding.secondaryButton.visibility = viewState.helperVisibility
    binding.secondaryButton.setOnClickListener { onEmailClick(viewState, it) }
    binding.submitButton.setOnClickListener { onDismissClick(it) }
  }

  /**
   * Consumes the editor action and submits the state's text only when the state is valid;
   * otherwise returns false so the default editor handling runs.
   */
  private fun createEditorActionListener(viewState: EditTextViewState) = { _: TextView, _: Int,
                                                                           _: KeyEvent?
    ->
    if (viewState.isValid) {
      interactor?.onEmailSubmit(viewState.text)
      true
    } else {
      false
    }
  }

  private fun onUpdateInput() {
    interactor?.onTextSubmit(binding.emailInput.text.toString())
  }

  private fun onEmailClick(viewState: EditTextViewState, view: View) {
    interactor?.onEmailSubmit(viewState.text)
  }

  private fun onDismissClick(view: View) {
    interactor?.onClose()
  }

  interface Interactor {
    fun onClose()
    fun onEmailSubmit(email: String)
    fun onFocusLost(): Boolean
    fun onLegalClick()
    fun onTextSubmit(email: String)
  }

  /**
   * Called separately from render; until it is called, losing focus reports nothing.
   */
  fun setupFocusListener() = binding.emailInput.setOnLostFocus { interactor?.onFocusLost() }
}
