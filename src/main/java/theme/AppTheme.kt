/*
 * Supplies the colours, sizes and text styles of the app's Compose screens. The AppTheme
 * composable chooses the light or dark colour set and provides it through a static
 * CompositionLocal, and AppTheme.colors reads that local back inside the wrapped content. Where no
 * AppTheme call encloses the reader, the local falls back to the light set. The dimens,
 * dimensions, spacing and typography values are single fixed instances that do not change between
 * light and dark. The top-level foregroundColors and backgroundColors are likewise fixed and do
 * not read the current theme.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The colours of the app's Compose screens, one set for the light and one for the dark theme.
 */
data class AppThemeColors(
    val isDark: Boolean,
    val primary: Color,
    val secondary: Color,
    val accent: Color,
    val accentPressed: Color,
    val onAccent: Color,
    val background: Color,
    val secondaryBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val neutral: Color,
    val onNeutralDisabled: Color,
    val onSecondaryDisabled: Color,
    val border: Color,
    val inactive: Color,
    val highlight: Color,
    val placeholderLight: Color,
    val placeholderDark: Color,
    val followBackground: Color,
    val followPressedBackground: Color,
    val watchBackground: Color,
    val watchPressedBackground: Color,
    val onWatch: Color,
    val actionBackground: Color,
    val actionPressedBackground: Color,
    val actionDisabledBackground: Color,
    val onAction: Color,
    val onActionDisabled: Color,
    val achievement: Color,
    val hiddenAchievement: Color,
)

/** The light and dark colour sets. */
object AppColors {
    /**
     * A new instance is built on each call. Since AppThemeColors is a data class, two sets built
     * this way compare equal.
     */
    fun lightColors(): AppThemeColors = AppThemeColors(
        isDark = false,
        primary = Color(0xFF6A3DE8),
        secondary = Color(0xFF2D9CDB),
        accent = Color(0xFFFF5A79),
        accentPressed = Color(0xFFD94866),
        onAccent = Color.White,
        background = Color.White,
        secondaryBackground = Color(0xFFF2F2F7),
        surface = Color.White,
        onSurface = Color(0xFF1C1C1E),
        neutral = Color(0xFFE5E5EA),
        onNeutralDisabled = Color(0xFF8E8E93),
        onSecondaryDisabled = Color(0xFF8E8E93),
        border = Color(0xFFD1D1D6),
        inactive = Color(0xFFAEAEB2),
        highlight = Color(0xFF6A3DE8),
        placeholderLight = Color(0xFFEDEDED),
        placeholderDark = Color(0xFFD6D6D6),
        followBackground = Color(0xFF6A3DE8),
        followPressedBackground = Color(0xFF5330B5),
        watchBackground = Color(0xFF2D9CDB),
        watchPressedBackground = Color(0xFF237BAD),
        onWatch = Color.White,
        actionBackground = Color(0xFF6A3DE8),
        actionPressedBackground = Color(0xFF5330B5),
        actionDisabledBackground = Color(0xFFD1D1D6),
        onAction = Color.White,
        onActionDisabled = Color(0xFF8E8E93),
        achievement = Color(0xFFFFD54F),
        hiddenAchievement = Color(0xFFB39DDB),
    )

    /**
     * Starts from the full light set and replaces only the surface, background, border,
     * placeholder and achievement colours. The primary, accent, follow, watch and action colours
     * therefore stay the same in both themes, so a change to one of them in lightColors also
     * changes the dark theme.
     */
    fun darkColors(): AppThemeColors = lightColors().copy(
        isDark = true,
        background = Color(0xFF121212),
        secondaryBackground = Color(0xFF1E1E1E),
        surface = Color(0xFF1E1E1E),
        onSurface = Color(0xFFF2F2F7),
        neutral = Color(0xFF3A3A3C),
        border = Color(0xFF48484A),
        placeholderLight = Color(0xFF3A3A3C),
        placeholderDark = Color(0xFF2C2C2E),
        achievement = Color(0xFFFFB300),
        hiddenAchievement = Color(0xFF7E57C2),
    )
}

/** The light colour set, for places that always draw light. */
val lightColors: AppThemeColors = AppColors.lightColors()

/** Text and icon colours of the banners and their menus. */
data class ForegroundColors(val colorLabel: Color)

/**
 * One fixed value that does not read LocalAppColors, so the label colour stays the same under the
 * dark theme.
 */
val foregroundColors = ForegroundColors(colorLabel = Color(0xFF1C1C1E))

/** Background colours of the banners, their buttons and their sheets. */
data class BackgroundColors(
    val colorBgBtnNonSpecific: Color,
    val colorBgBtnWarm: Color,
    val colorBackgroundSheet: Color,
)

/**
 * Also fixed for both themes; it is not part of AppThemeColors and is not provided through the
 * composition.
 */
val backgroundColors = BackgroundColors(
    colorBgBtnNonSpecific = Color(0xFFE5E5EA),
    colorBgBtnWarm = Color(0xFFFFE3C2),
    colorBackgroundSheet = Color.White,
)

/** Sizes of list rows and banners. */
data class AppDimens(
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val padding: Dp = 12.dp,
    val spacing: Dp = 8.dp,
    val itemPadding: Dp = 8.dp,
)

/** Spacings and radii of cards and lists. */
data class AppDimensions(
    val spacing: Dp = 8.dp,
    val smallPadding: Dp = 4.dp,
    val verticalSpacing: Dp = 8.dp,
    val trailingSpacing: Dp = 16.dp,
    val textPadding: Dp = 4.dp,
    val titleSpacing: Dp = 12.dp,
    val descriptionSpacing: Dp = 4.dp,
    val flairHorizontalPadding: Dp = 8.dp,
    val cornerRadius: Dp = 12.dp,
    val bottomSpacing: Dp = 24.dp,
)

/** Spacings of screens, buttons and icons. */
data class AppSpacing(
    val small: Dp = 8.dp,
    val standard: Dp = 16.dp,
    val medium: Dp = 24.dp,
    val gap: Dp = 4.dp,
    val inset: Dp = 2.dp,
    val bottom: Dp = 16.dp,
    val itemSpacing: Dp = 8.dp,
    val iconPadding: Dp = 8.dp,
    val contentStartSpacing: Dp = 16.dp,
    val buttonHorizontalPadding: Dp = 16.dp,
    val buttonVerticalPadding: Dp = 8.dp,
)

/** Text styles of titles, body text and labels. */
data class AppTypography(
    val title: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp),
    val body: TextStyle = TextStyle(fontFamily = AppFontFamily, fontSize = 14.sp),
    val label: TextStyle = TextStyle(fontFamily = AppFontFamily, fontWeight = FontWeight.Medium, fontSize = 12.sp),
)

/**
 * The platform's sans-serif family; each default style in AppTypography uses it, so changing it
 * here changes the title, body and label together.
 */
val AppFontFamily: FontFamily = FontFamily.SansSerif

/**
 * Static, so a new provided value recomposes the whole wrapped content, not only the places that
 * read it. The light set is the default, so colors read outside AppTheme give light colours
 * instead of failing.
 */
private val LocalAppColors = staticCompositionLocalOf { AppColors.lightColors() }

/**
 * The values of the app's Compose theme, read inside content wrapped in [AppTheme].
 */
object AppTheme {
    val colors: AppThemeColors
        /**
         * Only reads the composition, so it can be called from read-only composable code but not
         * from outside composition.
         */
        @Composable @ReadOnlyComposable
        get() = LocalAppColors.current

    /**
     * The same instance for both themes; every size comes from the defaults of AppDimens.
     */
    val dimens: AppDimens = AppDimens()

    val dimensions: AppDimensions = AppDimensions()

    /**
     * The same instance for both themes, built from the defaults of AppSpacing.
     */
    val spacing: AppSpacing = AppSpacing()

    /**
     * Built from AppTypography's defaults, so its font sizes are fixed and do not follow the
     * colour theme.
     */
    val typography: AppTypography = AppTypography()
}

/**
 * Wraps Compose content in the app's theme: the dark colours when the system is dark, else the
 * light ones.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The default for darkTheme is read while composing, so it follows a change of the system
    // setting on the next recomposition. A caller can pass true or false to force one set.
    val colors = if (darkTheme) AppColors.darkColors() else AppColors.lightColors()
    // Nested AppTheme calls override this value for their own content only.
    CompositionLocalProvider(LocalAppColors provides colors, content = content)
}
