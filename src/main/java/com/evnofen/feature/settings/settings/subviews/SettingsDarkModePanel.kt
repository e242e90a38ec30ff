/*
 * Wraps a DarkModeSwitch in its own layout and passes everything through to it. The interactor is
 * copied into the switch when assigned, and render hands over the ThemeViewState unchanged.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import app.settings.ui.DarkModeSettingsBinding
import app.viewstate.ThemeViewState

internal class SettingsDarkModePanel(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ViewStateRenderer<ThemeViewState> {

    private val binding = DarkModeSettingsBinding.inflate(LayoutInflater.from(context), this, true)
    var interactor: SettingsDarkModePanelInteractor? = null
        set(value) {
            field = value
            binding.darkModeSwitch.interactor = value
        }

    override fun render(viewState: ThemeViewState) {
        binding.darkModeSwitch.render(viewState)
    }

    interface SettingsDarkModePanelInteractor : DarkModeSwitch.DarkModeSwitchInteractor
}
