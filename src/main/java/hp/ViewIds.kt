package hp

import com.jalromex.popjam.R

/**
 * Resource ids of SettingsActivity.
 */
object ViewIds {
    const val settingsView = R.id.settings_view
    const val toolbar = R.id.toolbar
}
