/*
 * Shows one button whose visibility follows isPaid. A click passes the isLocked value of the last
 * rendered state to the interactor.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.ui.SingleButtonBinding
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.viewstate.BackgroundPickerState

class SettingsParentalControlsPanel(
  ctx: Context,
  attrs: AttributeSet?
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<BackgroundPickerState> {

  private val binding = SingleButtonBinding.inflate(LayoutInflater.from(context), this, true)

  override fun render(viewState: BackgroundPickerState) = with(viewState) {
    val setPinButton = binding.iconButton

    setVisible(isPaid)

    // The interactor is looked up at click time, so one assigned after render is still used.
    setPinButton.setOnClickListener {
      interactor?.onParentalControlsChanged(viewState.isLocked)
    }
  }

  interface Interactor {
    fun onParentalControlsChanged(enabled: Boolean)
  }

  var interactor: Interactor? = null
}
