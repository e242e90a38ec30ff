package settingsviews

import com.jalromex.popjam.R

/**
 * Resource ids of SettingsUpdateBioPanel.
 */
object LayoutIds {
    const val settingsUpdateBioPanel = R.layout.settings_update_bio_panel
}
