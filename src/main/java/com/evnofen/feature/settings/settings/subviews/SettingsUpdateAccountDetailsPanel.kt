/*
 * Shows three account options, and a click on each one calls its own interactor method. The
 * username option and its divider are shown or hidden from the rendered state. The binding views
 * are lazy, so the layout is inflated on the first render, and in the layout editor the init block
 * inflates its own layout instead.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.settings.ui.ControlsPanelBinding
import app.mvi.ViewStateRenderer
import res.LayoutIds
import app.viewstate.BackgroundPickerState

class SettingsUpdateAccountDetailsPanel @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<BackgroundPickerState> {

  private val binding by lazy {
    ControlsPanelBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Username maps to the right button, password to the center button and email to the left button.
   */
  private val editUsernameOption by lazy {
    binding.rightButton
  }

  private val editPasswordOption by lazy {
    binding.centerButton
  }

  private val addEmailOption by lazy {
    binding.leftButton
  }

  private val editUsernameDivider by lazy {
    binding.footerDivider
  }


  override fun render(viewState: BackgroundPickerState) {
    // The listeners are set again on every render, and each one looks up the interactor only when
    // it is clicked.
    editUsernameOption.setOnClickListener {
      interactor?.onEditUsername()
    }

    editPasswordOption.setOnClickListener {
      interactor?.onEditPassword()
    }

    addEmailOption.setOnClickListener {
      interactor?.onAddEmail()
    }

    editUsernameOption.visibility = viewState.visibility
    editUsernameDivider.visibility = viewState.visibility
  }

  var interactor: Interactor? = null

  interface Interactor {
    fun onEditUsername()
    fun onEditPassword()
    fun onAddEmail()
  }

    init {
      if (isInEditMode) {
        LayoutInflater.from(ctx).inflate(LayoutIds.SETTINGS_UPDATE_ACCOUNT_DETAILS, this, true)
      }
    }
}
