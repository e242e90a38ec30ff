package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

val defaultTypographyValue = PopjamTypography()

/**
 * Static local: providing a new value recomposes the whole subtree beneath it.
 */
val localTypography = staticCompositionLocalOf { PopjamTypography() }

/** defaultTypographyValue under the name HeaderView reads. */
val defaultTypography: PopjamTypography get() = defaultTypographyValue
