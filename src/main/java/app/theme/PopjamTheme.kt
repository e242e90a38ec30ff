package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.theme.PopjamTypography as Typography
import app.theme.cachedColors as LocalColors
import app.theme.localTypography as LocalTypography

/**
 * Popjam theme class used to retrieve the current theme values.
 */
object PopjamTheme {
    /**
     * Retrieves the color system.
     */
    val colors: ThemeColors
        /**
         * Readable only during composition. ReadOnlyComposable marks these getters as pure reads
         * of the nearest provided composition local value.
         */
        @Composable @ReadOnlyComposable
        get() = LocalColors.current

    /**
     * Retrieves the spacing.
     */
    val spacing: Spacing
        @Composable @ReadOnlyComposable
        get() = LocalSpacing.current

    /**
     * Retrieves the dialog paddings, taken from the spacing.
     */
    val dimens: Dimens
        @Composable @ReadOnlyComposable
        get() = Dimens(outerPadding = spacing.l, innerPadding = spacing.m)

    /**
     * Retrieves the typography.
     */
    val typography: Typography
        @Composable @ReadOnlyComposable
        get() = LocalTypography.current
}
