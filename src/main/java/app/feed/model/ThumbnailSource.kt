package app.feed.model

import android.net.Uri

/**
 * Resolves a thumbnail URI with a placeholder fallback.
 */
interface ThumbnailSource {

    /**
     * The resolved thumbnail URI, or null if unavailable.
     */
    val uri: Uri?

    /**
     * The resource id for the default placeholder drawable.
     */
    val placeholderResource: Int
}
