package app.imagepipeline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import app.image.svg.ScaleCalculator
import kotlin.math.roundToInt
import l6.Scale
import l6.Size
import l6.isOriginal

/**
 * Turns any Drawable into a Bitmap of the requested config and size. It reuses an existing bitmap
 * when allowed.
 */
object DrawableToBitmap {

    /**
     * Return 'true' if [bitmap] satisfies the target [Size] or the request allows inexact bitmap sizes.
     */
    private fun hasValidSize(
        allowInexactSize: Boolean,
        bitmap: Bitmap,
        size: Size,
        scale: Scale,
    ): Boolean = allowInexactSize ||
        ScaleCalculator.computeScale(
            sourceWidth = bitmap.width,
            sourceHeight = bitmap.height,
            destWidth = if (size.isOriginal()) {
                // For an original size, the destination is the bitmap's own dimensions.
                bitmap.width
            } else {
                size.width.resolveDimension(scale)
            },
            destHeight = if (size.isOriginal()) {
                bitmap.height
            } else {
                size.height.resolveDimension(scale)
            },
            scale = scale
        ) == 1.0

    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Bitmap {
        // Fast path: if the input drawable is already a bitmap, return it immediately if possible.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // The check compares against the safe form of the requested config, not the raw one.
            if (bitmap.hasValidConfig(config) &&
                hasValidSize(allowInexactSize, bitmap, size, scale)
            ) {
                // This is the drawable's own bitmap, not a copy, so the caller shares it.
                return bitmap
            }
        }

        // Slow path: keep the bounds of the input drawable but render it into the new bitmap.
        @Suppress("NAME_SHADOWING")
        val drawable = drawable.mutate()

        // A non-positive width or height falls back to 512.
        val safeWidth = drawable.width.takeIf { it > 0 } ?: 512
        val safeHeight = drawable.height.takeIf { it > 0 } ?: 512
        val multiplier = ScaleCalculator.computeScale(
            sourceWidth = safeWidth,
            sourceHeight = safeHeight,
            destWidth = if (size.isOriginal()) {
                safeWidth
            } else {
                size.width.resolveDimension(scale)
            },
            destHeight = if (size.isOriginal()) {
                safeHeight
            } else {
                size.height.resolveDimension(scale)
            },
            scale = scale
        )
        // The multiplier scales both sides, so 512x512 with 0.5 gives 256x256.
        val width = (safeWidth * multiplier).roundToInt()
        val height = (safeHeight * multiplier).roundToInt()

        // Create a new bitmap and render the drawable into it.
        val newBitmap = Bitmap.createBitmap(width, height, config.toSafeConfig())

        // Save the original bounds so we can restore them later.
        val oldLeft = drawable.bounds.left
        val oldTop = drawable.bounds.top
        val oldRight = drawable.bounds.right
        val oldBottom = drawable.bounds.bottom

        // Render the drawable to the bitmap and restore the original bounds.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(Canvas(newBitmap))
        // Restores the saved bounds so drawing here leaves the drawable's layout unchanged.
        drawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return newBitmap
    }

    /**
     * The config is compared after toSafeConfig(), matching the config used by createBitmap.
     */
    private fun Bitmap.hasValidConfig(config: Bitmap.Config): Boolean = this.config == config.toSafeConfig()
}
