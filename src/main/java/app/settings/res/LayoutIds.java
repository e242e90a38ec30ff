/*
 * Layout resource ids under short names. Each drops the settings_ prefix of its resource and turns
 * the rest into camel case, so settings_settings_screen becomes settingsScreen and
 * settings_switch_row becomes switchRow.
 */
package app.settings.res;

import com.jalromex.popjam.R;

/**
 * Layouts of the settings view bindings, by the names the bindings use.
 */
public final class LayoutIds {
    public static final int imageButton = R.layout.settings_image_button;
    public static final int profileTheme = R.layout.settings_profile_theme;
    public static final int richRecycler = R.layout.settings_rich_recycler;
    public static final int settingsScreen = R.layout.settings_settings_screen;
    public static final int settingsSwitch = R.layout.settings_settings_switch;
    public static final int switchRow = R.layout.settings_switch_row;
    public static final int updateEmail = R.layout.settings_update_email;
}
