package app.feed.model

import android.net.Uri
import app.alerts.model.User2
import app.resources.DrawableResources

/**
 * Resolves a full media URI with a placeholder fallback.
 *
 * The URI is resolved from the content's user data (direct URL or media asset URL).
 */
 interface MediaUriSource {

    /**
     * The content containing user data.
     */
    val content: User2?

    object MediaUriSourceDefaults {

        /**
         * Resolves the media URI from the content's user data.
         */
        fun MediaUriSource.resolveUri(): Uri? {
            // The profile image's own URL wins over its media asset's URL. Uri.parse does not
            // validate the string.
            val urlString = content?.profileImage?.imageSrc
                ?: content?.profileImage?.sticker?.url
            return urlString?.let { Uri.parse(it) }
        }

        /**
         * Creates a [ThumbnailSource] from the content's media URI.
         */
        fun MediaUriSource.createSource(): ThumbnailSource = object : ThumbnailSource {
            override val placeholderResource: Int = DrawableResources.list_item_divider

            // As a getter, it runs resolveUri on every read and so follows changes to content.
            override val uri: Uri?
                get() = resolveUri()
        }
    }
}
