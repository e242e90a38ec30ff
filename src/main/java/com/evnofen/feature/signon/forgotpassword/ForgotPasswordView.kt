/*
 * Shows a form with two validated text fields, an error text, a submit button and a legal text
 * with links, and reports user actions to a nullable Interactor. The host calls render with each
 * new view state, and render rebinds field validation, error lines, button state and the submit
 * listeners. Text changes in either field send the current pair of both texts through
 * onInputChanged. attachListeners is a one-time setup that has effect only after interactor is
 * set, because every call goes through it with a safe call.
 */
package com.evnofen.feature.signon.forgotpassword

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import com.evnofen.common.views.views.text.view.HighlightableTextView
import resources.ViewIds
import app.mvi.ViewStateRenderer
import views.setResourceLinesText
import app.viewstate.ForgotPasswordViewState

class ForgotPasswordView @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null,
) : RelativeLayout(ctx, attrs), ViewStateRenderer<ForgotPasswordViewState> {
  interface Interactor {
    fun onInputChanged(input: Pair<String, String>)

    fun showDialog(): Boolean

    fun openUrl(url: String)

    fun reset()

    fun onSubmit(input: Pair<String, String>)
  }

  /**
   * Each child is looked up by id on first use, so none of these may be read before the layout is
   * inflated into this view.
   */
  private val usernameInput: ValidatedEditText by lazy { findViewById<ValidatedEditText>(ViewIds.usernameInput) }
  private val emailInput: ValidatedEditText by lazy { findViewById<ValidatedEditText>(ViewIds.emailInput) }
  private val errorText: TextView by lazy { findViewById<TextView>(ViewIds.errorText) }
  private val forgotPasswordButton: Button by lazy { findViewById<Button>(ViewIds.forgotPasswordButton) }
  private val legalView: HighlightableTextView by lazy { findViewById<HighlightableTextView>(ViewIds.legalView) }
  /**
   * Stays null until the host sets it, and events that arrive while it is null are dropped.
   */
  var interactor: Interactor? = null

  /**
   * Listeners are replaced on every render because the click and editor-action handlers capture
   * this viewState; a handler left over from an earlier render would submit that render's
   * fieldTexts.
   */
  override fun render(viewState: ForgotPasswordViewState) {
    usernameInput.setOnEditorActionListener(createEditorActionListener(viewState))
    usernameInput.onTextChanged = { onUpdateInput() }
    usernameInput.validationState = viewState.emailState

    emailInput.validationState = viewState.passwordState
    emailInput.onTextChanged = { onUpdateInput() }
    emailInput.setOnEditorActionListener(createEditorActionListener(viewState))

    errorText.visibility = viewState.errorVisibility
    errorText.setResourceLinesText(viewState.errors)

    // A disabled button ignores clicks, so the click handler below submits only when isAllValid
    // held for the rendered state.
    forgotPasswordButton.isEnabled = viewState.isAllValid
    forgotPasswordButton.visibility = viewState.progressVisibility
    forgotPasswordButton.setOnClickListener {
      interactor?.onSubmit(viewState.fieldTexts)
    }
  }

  fun attachListeners() {
    setUpLegalText()
    interactor?.reset()
    // When either field loses focus, the host is asked to show its popup, and the Boolean it
    // returns is discarded.
    usernameInput.onLostFocus = { interactor?.showDialog() }
    emailInput.onLostFocus = { interactor?.showDialog() }
  }

  /**
   * Both fields are read each time, so editing one field still sends the other field's current
   * text, ordered (username text, email text).
   */
  private fun onUpdateInput() {
    interactor?.onInputChanged(
      usernameInput.text.toString() to emailInput.text.toString(),
    )
  }

  private fun setUpLegalText() {
    legalView.addActionForLinks { interactor?.openUrl(it) }
  }

  // Submits from the keyboard action only when every field is valid.
  private fun createEditorActionListener(
    viewState: ForgotPasswordViewState,
  ): (v: TextView, actionId: Int, event: KeyEvent?) -> Boolean = { _, _, _ ->
    if (viewState.isAllValid) {
      // This uses the fieldTexts captured at render time rather than the live field text;
      // returning true marks the editor action as handled, and returning false leaves the
      // keyboard's default handling in place.
      interactor?.onSubmit(viewState.fieldTexts)
      true
    } else {
      false
    }
  }
}
