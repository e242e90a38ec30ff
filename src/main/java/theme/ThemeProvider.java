package theme;

import app.core.DialogHelper;

/**
 * Themes of the store's dialogs.
 */
public final class ThemeProvider {
    private ThemeProvider() {}

    /** The transparent dialog theme the store's unlock dialog is built with. */
    public static Integer dialogTheme() {
        return DialogHelper.getTransparentStyle();
    }
}
