package app.feed.model

import android.net.Uri

/**
 * Resolves media URIs from a feed item's content and parent item.
 */
 interface ItemMediaSource {

    /**
     * The feed item providing media content.
     */
    val item: app.alerts.model.FeedItem?

    object ItemMediaSourceDefaults {

        /**
         * Returns the image URL of the item.
         */
        private fun ItemMediaSource.getItemId(): String? = item?.imageSrc

        /**
         * Returns the image URL of the parent item if available.
         */
        private fun ItemMediaSource.getParentItemId(): String? = item?.rejam?.imageSrc

        /**
         * Returns the media URL (as string) from the item.
         */
        private fun ItemMediaSource.getItemUrl(): String? = item?.thumbnailSrc

        /**
         * Returns the media URL (as string) from the parent item.
         */
        private fun ItemMediaSource.getParentItemUrl(): String? = item?.rejam?.thumbnailSrc

        /**
         * Resolves the media URI, trying image URLs first before media URLs.
         */
        fun ItemMediaSource.resolveUri(): Uri? {
            // Sources are tried in this order: own image URL, parent image URL, own media URL,
            // parent media URL. The first non-null one wins.
            val source = getItemId()
                ?: getParentItemId()
                ?: getItemUrl()
                ?: getParentItemUrl()
            // Uri.parse does not validate its input, so a malformed string still yields a Uri.
            return source?.let { android.net.Uri.parse(it) }
        }

        /**
         * Resolves the media URI, trying media URLs first before image URLs.
         */
        fun ItemMediaSource.resolveFallbackUri(): Uri? {
            // Uses the same four sources, but tries media URLs before image URLs.
            val source = getItemUrl()
                ?: getParentItemUrl()
                ?: getItemId()
                ?: getParentItemId()
            return source?.let { android.net.Uri.parse(it) }
        }
    }
}
