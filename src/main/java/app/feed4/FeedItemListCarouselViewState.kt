/*
 * Turns a list of feed items into a grid carousel section. While loading, it shows seven Shimmer
 * placeholders; otherwise it maps each feed item to one Item card, keeping the list order. Both
 * item types pick their dimension resource from the same GridSize.
 */
package app.feed4

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.net.toUri
import app.alerts.model.FeedItem
import app.feed4.GridSection.GridItem
import app.feed4.GridSection.GridItem.GridCardItem
import app.feed4.GridSection.GridItem.GridSpacerItem
import app.feed4.GridSection.GridSize
import com.mivolor.pj.mobile.R

data class FeedItemListCarouselViewState(
    private val feedItems: List<FeedItem>,
    override val size: GridSize,
    val isLoading: Boolean
) : GridSection {
    /**
     * (0..6) is inclusive, so loading yields 7 shimmers and feedItems is ignored.
     */
    override val items: List<GridItem> = if (isLoading) (0..6).map {
        Shimmer(
            size
        )
    } else {
        feedItems.map { Item(it, size) }
    }

    // Its builder gives it no id; like EmptyListCarouselViewState it has the empty one.
    override val id: String = ""

    data class Item(
        private val feedItem: FeedItem,
        val size: GridSize
    ) : GridCardItem {
        override val id = feedItem.id
        override val data: FeedItem = feedItem
        override val text = feedItem.text ?: ""
        override val icon = feedItem.imageSrc?.toUri()
        @DimenRes
        private val iconRes: Int = when (size) {
            GridSize.SMALL -> R.dimen.feed_item_list_small
            GridSize.MEDIUM -> R.dimen.feed_item_list_medium
        }
        @DrawableRes
        private val placeholderRes: Int = R.drawable.feed_item_placeholder

        override var columnCount: Int = 0
        override var isSelectable: Boolean = false
        override val rowCount get() = iconRes
        override val padding get() = placeholderRes
        override var maxWidth: Int = 0
        override var minWidth: Int = 0
        override var elevation: Int = 0
        override var spanSize: Int = 0
        override var isVisible: Boolean = false
    }

    data class Shimmer(
        val size: GridSize
    ) : GridSpacerItem {
        /**
         * Every shimmer has this same id, and as data classes of equal size all seven compare
         * equal.
         */
        override val id = "Shimmer"

        @DimenRes
        private val iconRes: Int = when (size) {
            GridSize.SMALL -> R.dimen.feed_item_list_small
            GridSize.MEDIUM -> R.dimen.feed_item_list_medium
        }

        override val span get() = iconRes
    }

    companion object
}
