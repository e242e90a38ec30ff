package app.image.extensions

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads uri into the view, centre-cropped; with animate false the image appears without Glide's
 * fade-in. A null uri leaves the view as it is.
 */
fun ImageView.loadImage(uri: Uri?, animate: Boolean = true) {
    if (uri == null) return
    val request = Glide.with(context).load(uri).centerCrop()
    (if (animate) request else request.dontAnimate()).into(this)
}
