/*
 * Picks the theme icon from the dark-mode state; every mode other than DARK gets the light icon.
 */
package app.viewstate

import app.state2.DarkModeState
import app.state2.ThemeMode
import app.ui.UiStrings.THEME_DARK
import app.ui.UiStrings.THEME_LIGHT

class ThemeViewState(state: DarkModeState) {

    val isDark = state.mode == ThemeMode.DARK
    val iconRes = if (isDark) THEME_DARK else THEME_LIGHT
}
