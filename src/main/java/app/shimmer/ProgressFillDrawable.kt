/*
 * A layered drawable that paints a full-size rounded rect in one color and, over it, a rect in a
 * second color that grows from the left edge. play() runs an ObjectAnimator from 0 to 1 over the
 * given duration. Each step sets clipBounds from that ratio and invalidates the drawable.
 * completeAnimation() cancels the animator and jumps to the full width.
 */
package app.shimmer

import android.animation.ObjectAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.Property
import android.view.animation.LinearInterpolator

class ProgressFillDrawable
(
        private val fromColor: Int,
        private val toColor: Int,
        private val duration: Long,
        vararg layers: Drawable) : LayerDrawable(layers) {

    private val fromPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fromColor
    }

    private val toPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = toColor
    }

    private var clipBounds: Rect = copyBounds()

    private var cornerRadius: Float = 0f

    private val widthAnimator = ObjectAnimator.ofFloat(this, object : Property<ProgressFillDrawable, Float>(Float::class.javaObjectType, "width") {
        // Returns the current fraction: with a bounds right of 200 and a clip right of 50 it
        // returns 0.25. It returns 0 when right is 0, which avoids dividing by zero.
        override fun get(drawable: ProgressFillDrawable): Float = if (drawable.bounds.right == 0) 0f else drawable.clipBounds.right.toFloat() / drawable.bounds.right
        override fun set(drawable: ProgressFillDrawable, value: Float) = drawable.setClipWidth(value)
    }, 0f, 1f)

    private fun startAnimation() {
        widthAnimator.run {
            startDelay = 0L
            duration = this@ProgressFillDrawable.duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun setClipWidth(widthRatio: Float) {
        // The ratio scales bounds.right itself: a right edge of 220 with a ratio of 0.5 gives a
        // clip right edge of 110.
        clipBounds = Rect(bounds.left, bounds.top, (bounds.right * widthRatio).toInt(), bounds.bottom)
        invalidateSelf()
    }

    fun completeAnimation() {
        widthAnimator.cancel()
        setClipWidth(1f)
    }

    override fun isStateful() = true

    override fun draw(canvas: Canvas) {
        // The two rects are drawn after the layers, so they cover them.
        super.draw(canvas)

        val bounds = copyBounds()
        // cornerRadius stays 0 in this class, so both rects draw with square corners.
        canvas.drawRoundRect(RectF(bounds), cornerRadius, cornerRadius, fromPaint)

        canvas.drawRoundRect(RectF(clipBounds), cornerRadius, cornerRadius, toPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // A bounds change resets the fill to the full width until the animator next sets it.
        clipBounds = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    fun play() {
        startAnimation()
    }
}
