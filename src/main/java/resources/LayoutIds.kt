/*
 * Copies R.layout ids into Kotlin const vals under shorter names, covering the forgot-password,
 * avatar, feed header, toolbar, email and settings layouts; it holds no state and runs no code.
 */
package resources

import com.jalromex.popjam.R

/**
 * Resource ids of AvatarViewHolder and BaseAvatarView and FeedItemHeader.
 */
object LayoutIds {
    const val activityForgotPassword = R.layout.activity_forgot_password
    const val avatarItem = R.layout.avatar_item
    const val avatarView = R.layout.avatar_view
    /**
     * The snake_case names here keep the layout file's own name unchanged.
     */
    const val feed_item_header = R.layout.feed_item_header
    const val forgotPasswordView = R.layout.forgot_password_view
    const val parent_email_toolbar = R.layout.parent_email_toolbar
    const val placeholderItem = R.layout.placeholder_item
    const val rejam_header = R.layout.rejam_header
    const val toolbar = R.layout.toolbar
    const val update_email_preview = R.layout.update_email_preview
    /**
     * From here on, each name drops the settings_ prefix of its layout file; for example,
     * controlsPanel is settings_controls_panel.
     */
    const val controlsPanel = R.layout.settings_controls_panel
    const val darkModeSettings = R.layout.settings_dark_mode_settings
    const val iconToolbar = R.layout.settings_icon_toolbar
    const val imageButton = R.layout.settings_image_button_icon
    const val loginForm = R.layout.settings_login_form
    const val mediaCard = R.layout.settings_media_card
    const val notificationsSettings = R.layout.settings_notifications_settings
    const val singleButton = R.layout.settings_single_button
    const val textContent = R.layout.settings_text_content
}
