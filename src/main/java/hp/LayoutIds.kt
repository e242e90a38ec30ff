package hp

import com.jalromex.popjam.R

/**
 * Resource ids of SettingsActivity and SettingsView.
 */
object LayoutIds {
    const val activitySettings = R.layout.activity_settings
    const val settingsScreen = R.layout.settings_screen
    const val settingsToolbar = R.layout.settings_toolbar
}
