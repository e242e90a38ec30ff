/*
 * Extends Android's TextPaint so that Compose text styling can be applied to it. Color, brush and
 * draw style are written through nativePaint, a Compose Paint view of this same object. Shadow and
 * decoration use TextPaint's own calls. The draw style, shadow and decoration setters remember the
 * last value they applied and skip the work when the same value comes again. For each of them, a
 * null argument leaves the paint as it is.
 */
package app.text2

import android.text.TextPaint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import app.textstyle.correctBlurRadius

class StyledTextPaint(flags: Int, density: Float) : TextPaint(flags) {
    /**
     * This wraps the paint itself, so changes made through nativePaint land on this TextPaint.
     */
    private val nativePaint: Paint = asComposePaint()

    init {
        // Copies the constructor argument into TextPaint's density field.
        this.density = density
    }

    private var textDecoration: TextDecoration = TextDecoration.None

    private var shadow: Shadow = Shadow.None

    /**
     * Stays null until the first non-null call to setDrawStyle.
     */
    private var drawStyle: DrawStyle? = null

    /**
     * This is essentially Android .setColor, which changes ALSO nativePaint
     */
    fun setColor(color: Color) {
        color.toArgb()
        // Color.Unspecified leaves both the color and the shader untouched.
        if (color != Color.Unspecified) {
            nativePaint.color = color
            // Clearing the shader lets the solid color show instead of any earlier brush.
            nativePaint.shader = null
        }
    }

    /**
     * We need to adjust native paint when we change brush..
     */
    fun applyBrush(brush: Brush?, size: Size, alpha: Float) {
        // A brush is applied only when it can be drawn: a SolidColor with a real color, or a
        // ShaderBrush once the size is known. A NaN alpha keeps the paint's current alpha; any
        // other value is clamped, so 1.4 becomes 1. A ShaderBrush with an unspecified size changes
        // nothing.
        if (
            (brush is SolidColor && brush.value != Color.Unspecified) ||
            (brush is ShaderBrush && size != Size.Unspecified)
        ) brush.applyTo(
            size,
            nativePaint,
            if (alpha.isNaN()) nativePaint.alpha else alpha.coerceIn(0f, 1f)
        ) else if (brush == null) {
            // A null brush removes any shader left by an earlier brush.
            nativePaint.shader = null
        }
    }

    /**
     * draw style means how is text rendered as paths drawn
     */
    fun setDrawStyle(drawStyle: DrawStyle?) {
        if (drawStyle == null) return
        // An equal style is not reapplied. Draw styles other than Fill and Stroke are stored but
        // change nothing on the paint.
        if (this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == Fill) {
                nativePaint.style = PaintingStyle.Fill
            } else if (drawStyle is Stroke) {
                nativePaint.style = PaintingStyle.Stroke
                // All stroke attributes are copied, so nothing from a previous Stroke lingers.
                nativePaint.strokeWidth = drawStyle.width
                nativePaint.strokeMiterLimit = drawStyle.miter
                nativePaint.strokeCap = drawStyle.cap
                nativePaint.strokeJoin = drawStyle.join
                nativePaint.pathEffect = drawStyle.pathEffect
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null) return
        // A repeated equal shadow does not reset the shadow layer.
        if (this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.None) {
                clearShadowLayer()
            } else {
                // The blur radius goes through correctBlurRadius before reaching Android; the
                // offset and color are passed as given.
                setShadowLayer(
                    /* radius = */correctBlurRadius(shadow.blurRadius),
                    shadow.offset.x,
                    shadow.offset.y,
                    shadow.color.toArgb()
                )
            }
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null) return
        if (this.textDecoration != textDecoration) {
            this.textDecoration = textDecoration

            // Each flag follows whether the combined decoration includes it. Underline plus
            // LineThrough sets both flags, and None clears both.
            isUnderlineText = textDecoration.contains(TextDecoration.Underline)
            isStrikeThruText = this.textDecoration.contains(TextDecoration.LineThrough)
        }
    }
}
