package resources;

import com.jalromex.popjam.R;

/**
 * Layouts of the settings view bindings, by the names the bindings use.
 */
public final class LayoutIds {
    public static final int controlsPanel = R.layout.settings_controls_panel;
    public static final int darkModeSettings = R.layout.settings_dark_mode_settings;
    public static final int iconToolbar = R.layout.settings_icon_toolbar;
    public static final int imageButton = R.layout.settings_image_button_icon;
    public static final int loginForm = R.layout.settings_login_form;
    public static final int mediaCard = R.layout.settings_media_card;
    public static final int notificationsSettings = R.layout.settings_notifications_settings;
    public static final int singleButton = R.layout.settings_single_button;
    public static final int textContent = R.layout.settings_text_content;
}
