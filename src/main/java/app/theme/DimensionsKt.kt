/*
 * Rounded-corner shapes shared across the theme.
 */
package app.theme

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape

val Dp4 = RoundedCornerShape(4.dp)

val Dp8 = RoundedCornerShape(8.dp)

/**
 * An integer argument is a percentage, so the ends are fully rounded.
 */
val Dp50 = RoundedCornerShape(50)
