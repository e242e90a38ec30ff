/*
 * Shows one toggle for the dark theme and passes user flips to an optional interactor. render
 * pushes the ThemeViewState into the toggle while its listener is removed, so only user changes
 * reach onDarkModeChanged. If no interactor is set, flips are dropped.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import app.settings.ui.SettingsSwitchBinding
import app.viewstate.ThemeViewState

internal class DarkModeSwitch(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), ViewStateRenderer<ThemeViewState> {

    private val binding = SettingsSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    var interactor: DarkModeSwitchInteractor? = null

    override fun render(viewState: ThemeViewState) {
        // Detach the listener so setting the state does not notify the interactor
        with(binding.toggle) {
            setOnCheckedChangeListener(null)
            isChecked = viewState.isDark
            // The listener is attached again only after isChecked is set. In the other order,
            // every rendered state would be sent back to the interactor.
            setOnCheckedChangeListener(this@DarkModeSwitch::onCheckedChanged)
        }

        binding.label.setText(viewState.iconRes)
    }

    private fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        interactor?.onDarkModeChanged(isChecked)
    }

    internal interface DarkModeSwitchInteractor {
        fun onDarkModeChanged(darkMode: Boolean)
    }
}
