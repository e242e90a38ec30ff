/*
 * Shows a switch row whose checked state and label text come from a SwitchViewState, and reports
 * the user's flips to an Interactor. render resets the switch without firing its listener, then
 * sets a new listener. That listener waits 250 ms, then on the main thread sends the interactor
 * the negation of the rendered isChecked along with isHidden. The binding views are created lazily
 * on first use.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.ui.SwitchRowBinding
import app.mvi.ViewStateRenderer
import res.LayoutIds
import app.viewstate.SwitchViewState

class SettingsNotificationsToggle(
  ctx: Context,
  attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<SwitchViewState> {

  private val binding by lazy {
    SwitchRowBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private val status by lazy {
    binding.textLabel
  }

  private val toggle by lazy {
    binding.switchControl
  }

  override fun render(viewState: SwitchViewState) = with(viewState) {
    // Removing the listener first stops the isChecked write below from calling onToggleChecked.
    toggle.setOnCheckedChangeListener(null)
    toggle.isChecked = isChecked
    // The listener ignores the switch's own value, so the interactor gets the inverse of the state
    // captured here: a rendered true reports false.
    toggle.setOnCheckedChangeListener { _, _ -> onToggleChecked(viewState, viewState) }

    status.text = context.resources.getText(this.iconRes)
  }

  init {
    if (isInEditMode) {
      LayoutInflater.from(ctx).inflate(LayoutIds.SETTINGS_NOTIFICATIONS_TOGGLE, this, true)
    }
  }

  var interactor: Interactor? = null

  private fun notifyInteractor(state: SwitchViewState, viewState: SwitchViewState) {
    interactor?.onToggled(!state.isChecked, viewState.isHidden)
  }

  // Notifies the interactor on the main thread after a short delay
  private fun onToggleChecked(state: SwitchViewState, viewState: SwitchViewState) =
    Handler(Looper.getMainLooper()).postDelayed({ notifyInteractor(state, viewState) }, 250)

  interface Interactor {
    fun onToggled(checked: Boolean, hidden: Boolean)
  }

  companion object {
    const val DIVIDER_HEIGHT = 8
  }
}
