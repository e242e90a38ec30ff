package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import java.nio.ByteBuffer
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

class CinematicBarsTransformation(private val color: Int) : BitmapTransformation() {

    companion object {
        /**
         * Any change to this string changes what updateDiskCacheKey writes to the digest.
         */
        private val idBytes = "com.evnofen.glide.transformations.CinematicBars.1".toByteArray(Charsets.UTF_8)
    }

    private val paint: Paint = Paint().also { paint ->
        paint.color = color
    }

    // Draws the scaled image vertically centred on a canvas filled with the bar colour
    override fun transform(
      pool: BitmapPool,
      toTransform: Bitmap,
      outWidth: Int,
      outHeight: Int,
    ): Bitmap {
        // If the size already matches, the input is returned unchanged and no bars are drawn.
        if (toTransform.width == outWidth && toTransform.height == outHeight) {
            return toTransform
        }

        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // Fills the whole canvas with the bar colour before the image is drawn over it.
        canvas.drawRect(Rect(0,0, outWidth, outHeight), paint)

        val fittedBitmap = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight)

        // Example: outHeight 400 and fittedBitmap height 300 put the top at 50, leaving 50-pixel bars
        // above and below.
        canvas.drawBitmap(
            fittedBitmap,
            0F,
            (outHeight / 2F) - (fittedBitmap.height/2F),
            null
        )

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array())
    }

    /**
     * Instances count as equal when their colours match. The hashCode and the digest
     * also include the colour.
     */
    override fun equals(other: Any?): Boolean {
        return other is CinematicBarsTransformation && other.color == color
    }

    override fun hashCode(): Int {
        return 2021600698 + 31 * color
    }
}
