/*
 * Converts between Base64 strings, drawables and bitmaps, and builds scaled, tiling drawables from
 * resources. The functions share no state and can be called in any order.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.Base64
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import java.io.ByteArrayOutputStream

object ImageUtils {

    fun decodeBase64Bitmap(string: String): Bitmap? {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image.
        val bytes = Base64.decode(string, Base64.NO_WRAP)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun toBitmap(drawable: Drawable): Bitmap {
        // The drawable's own bitmap is returned, so changes to the result also show in the
        // drawable.
        if (drawable is BitmapDrawable) return drawable.bitmap

        // Drawables with no intrinsic size report -1, and createBitmap throws for that width or
        // height.
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun encodeBase64Jpeg(bitmap: Bitmap, compressQuality: Int = 100): String {
        val outputStream = ByteArrayOutputStream()
        // JPEG has no alpha channel, so transparent pixels do not survive, and quality must be
        // between 0 and 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream)
        val bytes = outputStream.toByteArray()
        outputStream.flush()
        outputStream.close()
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    //auto handles vector drawables compatibility and tiling
    fun loadScaledDrawable(context: Context, drawable: Int, scale: Int ): BitmapDrawable? {
        // The resource is loaded twice, once for each cast, and at most one of the two casts can
        // succeed.
        val bitmapDrawable = ResourcesCompat.getDrawable(context.resources, drawable, null) as? BitmapDrawable
        val vectorDrawable = ResourcesCompat.getDrawable(context.resources, drawable, null) as? VectorDrawable
        val bitmap = bitmapDrawable?.bitmap ?: vectorDrawable?.toBitmap()
        return bitmap?.let { nonNullBitmap ->
            val bmp = Bitmap.createScaledBitmap(nonNullBitmap, nonNullBitmap.width * scale, nonNullBitmap.height * scale, false)
            val drawable = BitmapDrawable(bmp)
            val mode = Shader.TileMode.REPEAT
            drawable.setTileModeXY(mode, mode)
            drawable.setDither(true)

            drawable
        } ?: bitmapDrawable
    }
}
