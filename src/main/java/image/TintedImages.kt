package image

import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.loadImage

/**
 * Loads uri into the view with the given padding on every side, tinted with the colour resource
 * tint.
 */
fun ImageView.loadTintedImage(uri: Uri?, padding: Int = 0, tint: Int? = null) {
    setPadding(padding, padding, padding, padding)
    imageTintList = tint?.let { ContextCompat.getColorStateList(context, it) }
    loadImage(uri, autoCenter = false)
}
