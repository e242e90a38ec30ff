package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import app.resources.ColorIds

/**
 * The name callers reach the ImageView loaders of ImageViewLoader.kt by (e.g.
 * `ImageViewLoader.loadImage(view, uri)`); each member hands on to the extension of that name.
 */
object ImageViewLoader {

    fun loadImage(imageView: ImageView, uri: Uri?, placeholder: Int? = null, fallbackResId: Int? = null) =
        imageView.loadImage(uri, placeholder, fallbackResId)

    fun loadBitmap(imageView: ImageView, uri: Uri?, context: Context? = null, callback: (Bitmap) -> Bitmap) =
        // The loader runs its transform only on a bitmap that has loaded, never on null.
        imageView.loadBitmap(uri, context, onCompletion = { bitmap -> callback(bitmap!!) })

    fun loadTransformed(imageView: ImageView, uri: Uri?, context: Context? = null) =
        imageView.loadTransformed(uri, context)

    fun loadTintedImage(
        imageView: ImageView,
        uri: Uri?,
        placeholder: Int? = null,
        fallbackResId: Int? = null,
        color: Int = ColorIds.defaultBarColor
    ) = imageView.loadTintedImage(uri, placeholder, fallbackResId, color)
}
