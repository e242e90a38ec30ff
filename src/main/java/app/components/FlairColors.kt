/*
 * Declares the four colours a flair variant provides for its parts.
 */
package app.components

import androidx.compose.ui.graphics.Color

interface FlairColors {
    val containerColor: Color
    val contentColor: Color
    val borderColor: Color
    val iconColor: Color
}
