/*
 * Declares the settings operations a screen drives: start and stop, observing profile and
 * dark-mode state, refreshing the user, logout, and loading or setting the theme.
 */
package app.settings2

import app.state2.DarkModeState
import app.state2.ProfileState

interface SettingsController {

    fun start()

    fun observeUserState(onNewState: (ProfileState) -> Unit)

    fun observeSettings(onNewState: (DarkModeState) -> Unit)

    fun refreshUser()

    fun logout()

    fun loadTheme()

    fun setDarkMode(isEnabled: Boolean)

    fun stop()
}
