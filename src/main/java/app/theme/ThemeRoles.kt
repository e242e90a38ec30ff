package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp

/**
 * The names that PopjamTheme, Pill and the text components read, on the palette, spacing and
 * typography of this package.
 */
val LocalSpacing = staticCompositionLocalOf { Spacing() }

/** The brand fonts are not in the resources, so headings and body text use the default family. */
internal val headingFontFamily: FontFamily = FontFamily.Default
internal val bodyFontFamily: FontFamily = FontFamily.Default

/** Wraps Compose content in the app's design system (PopjamTheme). */
@Composable
fun AppTheme(content: @Composable () -> Unit) = PopjamTheme(content = content)

val ThemeColors.surface: Color get() = getBackgroundPrimary()
val ThemeColors.surfaceDark: Color get() = getBackgroundSecondary()
val ThemeColors.onSurface: Color get() = getContentMain()
val ThemeColors.onSurfaceDark: Color get() = getContentSecondary()
val ThemeColors.border: Color get() = getGrey()
val ThemeColors.icon: Color get() = getContentMain()
val ThemeColors.shimmer: Color get() = getWhite()

val Spacing.verticalPadding: Dp get() = xs
val Spacing.horizontalPadding: Dp get() = s
val Spacing.itemSpacing: Dp get() = xs

val PopjamTypography.title: TextStyle get() = title1

/** The typography outside composition (the default one), as header view states read it. */
fun getDefaultTypography(): PopjamTypography = defaultTypographyValue

/** The event cards' names: their background on the surface roles, their paddings on the spacing. */
val ThemeColors.cardBackgroundLight: Color get() = surface
val ThemeColors.cardBackgroundDark: Color get() = surfaceDark
val PopjamTheme.dimensions: Spacing
    @Composable @ReadOnlyComposable
    get() = spacing
val Spacing.extraSmall: Dp get() = xs
val Spacing.small: Dp get() = s
val Spacing.medium: Dp get() = m
/** A button's label, as ActionButton draws it by default. */
val PopjamTypography.button: TextStyle get() = body

/** The event card's corners (theme.AppTheme's card radius) and its small badges' corners. */
val CardShape = RoundedCornerShape(theme.AppTheme.dimensions.cornerRadius)
val BadgeShape = Dp4
