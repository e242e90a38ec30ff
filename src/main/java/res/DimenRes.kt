package res

import com.jalromex.popjam.R

/**
 * Dimension ids of the gallery carousels and the groups lists.
 */
object DimenRes {
    const val carouselSpacing = R.dimen.gallery_carousel_spacing
    const val spacing = R.dimen.gallery_spacing
    const val trendingItemSize = R.dimen.groups_trending_item_size
}
