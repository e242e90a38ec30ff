/*
 * Collects layout ids of the settings and sign-in screens as const vals, which Kotlin inlines at
 * each use, so every entry must stay a compile-time constant.
 */
package res

import com.jalromex.popjam.R

/**
 * Resource ids of SettingsImagePanel and SettingsLinkPanel and SettingsNotificationsPanel.
 */
object LayoutIds {
    /**
     * Upper-case, camel-case and snake-case names all hold plain R.layout ids; the case marks no
     * difference between them.
     */
    const val SETTINGS_NOTIFICATIONS_TOGGLE = R.layout.settings_notifications_toggle
    const val SETTINGS_PROFILE_THEME_SELECTOR = R.layout.settings_profile_theme_selector
    const val SETTINGS_UPDATE_ACCOUNT_DETAILS = R.layout.settings_update_account_details
    const val cell_notifications_settings = R.layout.cell_notifications_settings
    const val cell_settings_media = R.layout.cell_settings_media
    const val cell_tool_bar_5_items = R.layout.cell_tool_bar_5_items
    const val signInActivity = R.layout.sign_in_activity
    const val signInView = R.layout.sign_in_view
    const val toolbarContent = R.layout.toolbar_content
}
