/*
 * Splits one BackgroundPickerState across two child theme panels taken from the binding, and
 * shares one theme interactor with both of them.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import contracts.ThemeContract
import app.settings.ui.ProfileThemeBinding
import app.mvi.ViewStateRenderer
import app.viewstate.BackgroundPickerState
import app.viewstate.SectionItem

class SettingsThemeSelectorPanel @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<BackgroundPickerState> {

  private val binding by lazy {
    ProfileThemeBinding.inflate(LayoutInflater.from(context), this, true)
  }

  private val profileColorSelector by lazy { binding.darkThemePanel }

  private val feedBackgroundSelector by lazy { binding.lightThemePanel }

  /**
   * Both child panels get the same state, wrapped as SectionItem.Color for the dark panel and
   * SectionItem.Pattern for the light one.
   */
  override fun render(viewState: BackgroundPickerState) {
    profileColorSelector.render(SectionItem.Color(viewState))
    feedBackgroundSelector.render(SectionItem.Pattern(viewState))
  }

  /**
   * Setting this reads both child panels, which inflates the binding if render has not already
   * done so.
   */
  var interactor: ThemeContract.ThemeInteractor? = null
    set(value) {
      field = value
      profileColorSelector.interactor = value
      feedBackgroundSelector.interactor = value
    }
}
