package app.feed.model

import android.net.Uri
import app.resources.DrawableResources
import app.state2.ProfileState

/**
 * Provides state access for presenters that display profile images.
 */
 interface StateHolder {

    /**
     * The current profile state.
     */
    val state: ProfileState

    object StateUriSources {

        /**
         * Creates a [ThumbnailSource] from the state's user data.
         * Resolves the URI from either the direct URL or the media asset's URL.
         */
        fun StateHolder.createUriSource(): ThumbnailSource = object : ThumbnailSource {
            override val placeholderResource: Int = DrawableResources.list_item_divider

            // Recomputed on every read, so the URI follows later changes to state.
            override val uri: Uri?
                get() {
                    val userData = state.user
                    // The profile image's own URL wins over its media asset's URL.
                    val urlString = userData?.profileImage?.imageSrc
                        ?: userData?.profileImage?.sticker?.url
                    return urlString?.let { Uri.parse(it) }
                }
        }

        /**
         * Creates a [ThumbnailSource] whose URI is resolved once, on creation,
         * from the state's cover image URL.
         */
        fun StateHolder.createFixedUriSource(): ThumbnailSource = object : ThumbnailSource {
            // Read once when the source is created, so later state changes are not reflected.
            override val uri: Uri? = state.user
                ?.profileBackground?.imageSrc?.let { Uri.parse(it) }

            override val placeholderResource: Int = DrawableResources.connect_background
        }
    }
}
