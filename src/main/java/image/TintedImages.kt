package image

import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.loadImage

/**
 * Loads uri into the view, tinted with the colour resource tint. padding is a list item's padding,
 * which is its placeholder drawable (as the feed item square's @DrawableRes iconRes and the list
 * carousel's placeholder say): it shows until the image has loaded.
 */
fun ImageView.loadTintedImage(uri: Uri?, padding: Int = 0, tint: Int? = null) {
    imageTintList = tint?.let { ContextCompat.getColorStateList(context, it) }
    loadImage(uri, placeholder = padding, autoCenter = false)
}
