/*
 * Declares the text and the two colours that the Flair composable draws.
 */
package app.components

import androidx.compose.ui.graphics.Color

interface FlairValues {
    val backgroundColor: Color
    val textColor: Color
    val text: String
}
