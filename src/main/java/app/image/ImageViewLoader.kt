/*
 * Extension functions on ImageView pick an ImageLoaders entry point from the URI and the flags
 * passed in. loadBitmap and loadTransformed do nothing for a null URI and return the view for
 * chaining. loadImage and loadTintedImage fall back to a resource when the URI is null. They log
 * exceptions thrown during setup instead of passing them on.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.resources.ColorIds
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop

/**
 * Loads the image at [uri], applies [transformation] and passes the bitmap to [onCompletion]
 */
fun ImageView.loadBitmap(
    uri: Uri?,
    context: Context? = null,
    transformation: BitmapTransformation = CenterCrop(),
    onCompletion: (Bitmap?) -> Bitmap,
) : ImageView {
    uri?.let {
        // Unlike loadTransformed, this passes onCompletion, so the caller sees the loaded bitmap.
        ImageLoaders.transformLoader(this, it, null, context, onCompletion, transformation)
    }
    return this
}

fun ImageView.loadTransformed(
    uri: Uri?,
    context: Context? = null,
    transformation: BitmapTransformation = CenterCrop(),
) : ImageView {
    uri?.let {
        ImageLoaders.transformLoader(this, it, null, context, null, transformation)
    }
    return this
}

fun ImageView.loadImage(
    uri: Uri?,
    placeholder: Int? = null,
    fallbackResId: Int? = null,
    loadGifs: Boolean = true,
    autoCenter: Boolean = true
) {
    try {
        if (uri != null){
            // The check matches ".gif" anywhere in the URI string, so "a/b.gif?w=2" takes this
            // branch.
            if (loadGifs && uri.toString().contains(".gif")){
                ImageLoaders.uriLoader(this, uri, placeholder, null, null, null)
            } else {
                if (autoCenter){
                    ImageLoaders.circleUriLoader(this, uri, placeholder, null, null, null)
                } else {
                    ImageLoaders.uriListenerLoader(this, uri, placeholder, null, null, null)
                }
            }
        } else if (fallbackResId != null) {
            ImageLoaders.resourceLoader(this, fallbackResId, placeholder, null, null, null)
        }
    } catch (e: Exception) {
        Log.e("ImageView", "Failed to load image: ${e.message}")
    }
}

fun ImageView.loadTintedImage(
    uri: Uri?,
    placeholder: Int? = null,
    fallbackResId: Int? = null,
    color: Int = ColorIds.defaultBarColor
){
    try {
        if (uri != null){
            // The color argument is a resource id; an invalid one makes getColor throw, and the
            // catch below logs it.
            val androidColor = ContextCompat.getColor(context, color)
            // Equality and the disk cache key of this transformation include the colour, so each
            // bar colour is cached separately.
            val transformation = CinematicBarsTransformation(color = androidColor)
            ImageLoaders.uriListenerLoader(this, uri, placeholder, null, null, transformation)
        } else if (fallbackResId != null) {
            ImageLoaders.resourceLoader(this, fallbackResId, placeholder, null, null, null)
        }
    } catch (e: Exception) {
        Log.e("ImageView", "Failed to load image: ${e.message}")
    }
}
