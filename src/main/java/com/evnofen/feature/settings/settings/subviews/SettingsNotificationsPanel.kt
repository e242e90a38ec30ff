/*
 * Picks which child of a view switcher is shown from the state's control type. The state and the
 * panel's interactor are then passed to a nested notifications toggle, which renders the same
 * SwitchViewState.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import res.LayoutIds
import app.settings.ui.NotificationsSettingsBinding
import app.viewstate.SwitchViewState

internal class SettingsNotificationsPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs),
        ViewStateRenderer<SwitchViewState> {

    private val binding by lazy { NotificationsSettingsBinding.inflate(LayoutInflater.from(context), this, true) }

    private val spinner by lazy { binding.progressBar }
    private val toggle by lazy { binding.notificationsToggle }
    /**
     * The slide animations are attached once, on first access to the switcher, so later changes of
     * the displayed child use them.
     */
    private val toggleViewSwitcher by lazy {
        binding.switcher.apply {
            inAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left)
            outAnimation = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right)
        }
    }

    var interactor: SettingsNotificationsPanelInteractor? = null

    init {
        // Layout preview in the editor
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(LayoutIds.cell_notifications_settings, this, true)
        }
    }

    override fun render(viewState: SwitchViewState) {
        // The enum ordinal serves as the child index, so the order of the control type constants
        // must match the switcher's children. For example, the first constant shows child 0.
        toggleViewSwitcher.displayedChild = viewState.controlType.ordinal
        // The interactor is handed down on every render, before the toggle renders, so a newly
        // assigned interactor reaches the toggle on the next render.
        toggle.interactor = interactor
        toggle.render(viewState)
    }

    interface SettingsNotificationsPanelInteractor : SettingsNotificationsToggle.Interactor
}
