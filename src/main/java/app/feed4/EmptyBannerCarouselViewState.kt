/*
 * Empty banner-carousel section; its defaults give the empty id, not loading and no items.
 */
package app.feed4

import app.feed4.FeedSection.FeedItem

data class EmptyBannerCarouselViewState(
    override val id: String = "",
    val isLoading: Boolean = false,
    override val items: List<FeedItem> = emptyList()
) : FeedSection
