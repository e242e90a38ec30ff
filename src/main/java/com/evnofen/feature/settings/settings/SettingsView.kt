/*
 * Builds the settings screen from one lazily inflated binding, passes a single interactor on to
 * every panel, and renders the state that the activity pushes in. bindState renders the shared
 * BackgroundPickerState into several panels and attaches the click listeners again on each call.
 * bindNotifications and bindParentalControls each update one panel. Clicks and link taps become
 * Interactor calls, which do nothing while no interactor is set.
 */
package com.evnofen.feature.settings.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evnofen.feature.settings.settings.subviews.SettingsDarkModePanel
import com.evnofen.feature.settings.settings.subviews.SettingsDaldeLioPanel
import com.evnofen.feature.settings.settings.subviews.SettingsImagePanel
import com.evnofen.feature.settings.settings.subviews.SettingsLinkPanel
import com.evnofen.feature.settings.settings.subviews.SettingsNotificationsPanel
import com.evnofen.feature.settings.settings.subviews.SettingsParentalControlsPanel
import com.evnofen.feature.settings.settings.subviews.SettingsUpdateAccountDetailsPanel
import com.evnofen.feature.settings.settings.subviews.SettingsUpdateBioPanel
import hp.LayoutIds
import app.settings.ui.SettingsScreenBinding
import app.viewstate.BackgroundPickerState
import app.viewstate.SwitchViewState
import app.viewstate.ThemeViewState
import contracts.ThemeContract.ThemeInteractor

/**
 * This is the Settings View.
 */
class SettingsView(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs) {
    /**
     * The first access inflates the screen binding and attaches it to this view.
     */
    private val binding: SettingsScreenBinding by lazy {
        SettingsScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Setting this also passes the value to nine panels, so the first assignment causes the
     * binding to inflate; assigning null clears it on all of them.
     */
    internal var interactor: Interactor? = null
        set(value) {
            field = value
            binding.imagePanel.interactor = value
            binding.daldeLioPanel.interactor = value
            binding.updateAccountDetailsPanel.interactor = value
            binding.linkPanel.interactor = value
            binding.updateBioPanel.interactor = value
            binding.notificationsPanel.interactor = value
            binding.themeSelectorPanel.interactor = value
            binding.darkModePanel.interactor = value
            binding.parentalControlsPanel.interactor = value
        }

    init {
        // In the layout editor the screen layout is inflated directly, here in init.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(LayoutIds.settingsScreen, this, true)
        }
    }

    fun bindState(viewState: BackgroundPickerState) {
        with(binding) {
            footerText.text = viewState.name

            // Tapping this text sends pageTitle to onUserIdCopied, and the activity copies that
            // value to the clipboard.
            privacyText.text = viewState.pageTitle
            privacyText.setOnClickListener {
                onLinkClicked(viewState, it)
            }

            updateAccountDetailsPanel.render(viewState)
            linkPanel.render(viewState)
            imagePanel.render(viewState)
            updateBioPanel.render(viewState)
            themeSelectorPanel.render(viewState)
            parentalControlsPanel.render(viewState)
            // This panel is made visible after every render, whatever the state holds.
            daldeLioPanel.apply {
                render(viewState)

                isVisible = true
            }

            // hasLimit from the most recent bound state goes to onParentalControlChanged; in the
            // activity, true opens update-email and false shows a two-button dialog.
            secondButton.setOnClickListener {
                onParentalClicked(viewState, it)
            }

            actionButton.setOnClickListener {
                onImageClicked(it)
            }
        }
    }

    private fun onLinkClicked(viewModel: BackgroundPickerState, view: View) {
        interactor?.onUserIdCopied(viewModel.pageTitle)
    }

    private fun onParentalClicked(viewModel: BackgroundPickerState, view: View) {
        interactor?.onParentalControlChanged(viewModel.hasLimit)
    }

    private fun onImageClicked(view: View) {
        interactor?.onShareProfile()
    }

    /**
     * The dark-mode panel is the only panel rendered with the theme state.
     */
    fun bindNotifications(viewModel: ThemeViewState) {
        with(binding) {
            darkModePanel.render(viewModel)
        }
    }

    /**
     * The notifications panel is the only panel rendered with the switch state.
     */
    fun bindParentalControls(viewModel: SwitchViewState) {
        with(binding) {
            notificationsPanel.render(viewModel)
        }
    }

    private fun setupLegalText() {
        with(binding) {
            // The interactor is read at tap time, so this handler works whether it is set up
            // before or after the interactor is assigned; the activity opens each tapped URL as a
            // web page.
            highlightedText.addActionForLinks {
                interactor?.openUrl(it)
            }
        }
    }

    fun showLegalText() {
        setupLegalText()
    }

    /**
     * Gathers every panel's own callback interface and four screen-level callbacks, so one object
     * can serve all panels and the view itself.
     */
    internal interface Interactor :
        SettingsImagePanel.SettingsImagePanelInteractor,
        SettingsDaldeLioPanel.SettingsDaldeLioPanelInteractor,
        SettingsUpdateAccountDetailsPanel.Interactor,
        SettingsLinkPanel.SettingsLinkPanelInteractor,
        SettingsUpdateBioPanel.Interactor,
        SettingsNotificationsPanel.SettingsNotificationsPanelInteractor,
        ThemeInteractor,
        SettingsDarkModePanel.SettingsDarkModePanelInteractor,
        SettingsParentalControlsPanel.Interactor {
        fun openUrl(url: String)

        fun onUserIdCopied(userId: String)

        fun onShareProfile()

        fun onParentalControlChanged(enabled: Boolean)
    }
}
