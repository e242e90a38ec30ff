/*
 * Sets a TextPaint's 0..255 alpha from a 0..1 float.
 */
package app.text2

import android.text.TextPaint
import kotlin.math.roundToInt

fun TextPaint.applyAlpha(alpha: Float) {
    // NaN is ignored. For example, 0.5 scales to 127.5, which rounds to 128.
    if (!alpha.isNaN()) setAlpha((alpha.coerceIn(0f, 1f) * 255).roundToInt())
}
