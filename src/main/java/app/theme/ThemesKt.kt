/*
 * Wraps content in the app's design system by publishing colors, typography, spacing and a shimmer
 * theme as composition locals. Colors default by darkTheme, which follows the system setting.
 * Typography and spacing default to what PopjamTheme already exposes, so nested calls inherit the
 * outer values.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.BlendMode
import app.theme.ThemeColors as PopjamColors
import app.theme.cachedColors as LocalColors
import com.valentinilk.shimmer.LocalShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme

/** Provides the app's design system.  */
@Composable
fun PopjamTheme(
  darkTheme: Boolean = isSystemInDarkTheme(),
  colors: PopjamColors =
    if (darkTheme) {
      // Used only when no colors argument is given and darkTheme is true.
      darkColors()
    } else {
      lightColors()
    },
  typography: PopjamTypography = PopjamTheme.typography,
  spacing: Spacing = PopjamTheme.spacing,
  content: @Composable () -> Unit,
) {
  // One colors instance is kept across recompositions and updated in place
  val rememberedColors = remember { colors.copy() }.apply { copyFrom(colors) }
  // Reads the colors argument; alpha 0, 0.2, 0 fades the band in and out.
  val shimmerTheme =
    defaultShimmerTheme.copy(
      blendMode = BlendMode.SrcAtop,
      shaderColors =
        listOf(
          colors.shimmer.copy(alpha = 0.0f),
          colors.shimmer.copy(alpha = 0.2f),
          colors.shimmer.copy(alpha = 0.0f),
        ),
    )
  // Composables inside content read these four values through the locals rather than through
  // parameters.
  CompositionLocalProvider(
    LocalColors provides rememberedColors,
    localTypography provides typography,
    LocalSpacing provides spacing,
    LocalShimmerTheme provides shimmerTheme,
    content = content,
  )
}
