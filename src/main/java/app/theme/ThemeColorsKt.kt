/*
 * Supplies two color palettes and the composition local that carries one of them. lightColors and
 * darkColors each build a new ThemeColors from positional arguments, so each value lands in the
 * constructor parameter at its position. Inserting or reordering one value shifts every later
 * color. cachedColors falls back to darkColors() wherever no value is provided above the reader.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Because the local is static, reads are not tracked, and providing a different palette recomposes
 * all content under the provider. Reading it without a provider builds a new dark palette from the
 * lambda.
 */
public val cachedColors = staticCompositionLocalOf { darkColors() }

/**
 * Forty colors followed by false, kept in the same order as darkColors so that both fill the same
 * ThemeColors fields.
 */
public fun lightColors(): ThemeColors =
    ThemeColors(
        Color(0xFFF0F0F0),
        Color(0xFF090718),
        Color(0xFF979AA2),
        Color(0xFF090718),
        Color(0xFFF0F0F0),
        Color(0xFFF0F0F0),
        Color(0xFFF0F0F0),
        Color(0xFF2E2A4E),
        Color(0xFF201E37),
        Color(0xFF504A86),
        Color(0xFF06DDF4),
        Color(0xFFB7F0FF),
        Color(0xFF090718),
        Color(0xFFE6F42A),
        Color(0xFFF8FF9E),
        Color(0xFF090718),
        Color(0xFF3A14A3),
        Color(0xFF6840D7),
        Color(0xFFF0F0F0),
        Color(0xFFF98BA8),
        Color(0xFFF98BA8),
        Color(0xFFFBBCCE),
        Color(0xFF090718),
        Color(0x99201E37),
        Color(0xFFFED06E),
        Color(0xFFFFDF9B),
        Color(0xFF090718),
        Color(0xFFEE96EC),
        Color(0xFFFFBAFD),
        Color(0xFF090718),
        Color(0xFFD3ADFF),
        Color(0xFFEAD7FF),
        Color(0xFF090718),
        Color(0xFF00D008),
        Color(0xFF80FF85),
        Color(0xFF090718),
        Color(0xFFF64334),
        Color(0xFFA60BAE),
        Color(0xFFEA8C07),
        Color(0xFF1BE2A9),
        false
    )

/**
 * Uses the same positional layout as lightColors, ending in true instead of false.
 */
public fun darkColors(): ThemeColors =
    ThemeColors(
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xFF979AA2),
        Color(0xFFFFFFFF),
        Color(0xFF111313),
        Color(0xFF3C3C3C),
        Color(0x80111313),
        Color(0xFFDADBDF),
        Color(0xFFF0F0F0),
        Color(0xFFFFFFFF),
        Color(0xFF0068DE),
        Color(0xFF00418B),
        Color(0xFFFFFFFF),
        Color(0xFF0FBEED),
        Color(0xFF039DC7),
        Color(0xFFFFFFFF),
        Color(0xFF12FFBB),
        Color(0xFF00B681),
        Color(0xFF111313),
        Color(0xFFF2275C),
        Color(0xFFF2275C),
        Color(0xFFA2002A),
        Color(0xFFFFFFFF),
        Color(0x80111313),
        Color(0xFFFED06E),
        Color(0xFFE0AC3C),
        Color(0xFF111313),
        Color(0xFFDF1FD8),
        Color(0xFFA711A1),
        Color(0xFFFFFFFF),
        Color(0xFF9F4DFF),
        Color(0xFF7423D2),
        Color(0xFFFFFFFF),
        Color(0xFF00D008),
        Color(0xFF16AA1C),
        Color(0xFF111313),
        Color(0xFFF64334),
        Color(0xFFA60BAE),
        Color(0xFFEA8C07),
        Color(0xFF1BE2A9),
        true
    )
