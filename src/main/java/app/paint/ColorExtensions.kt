/*
 * Darkens a colour by multiplying its red, green and blue by an amount clamped to 0..1, while
 * alpha stays unchanged.
 */
package app.paint

import androidx.compose.ui.graphics.Color

fun Color.scaleColor(amount: Float): Color {
    val safeAmount = Math.max(0f, Math.min(1f, amount))
    val r = this.red * safeAmount
    val g = this.green * safeAmount
    val b = this.blue * safeAmount
    return Color(
        red = r,
        green = g,
        blue = b,
        alpha = this.alpha
    )
}
