/*
 * Turns feed items into a square list carousel section. While loading, it holds five copies of the
 * ShimmerSquareItem singleton; otherwise it holds one Item per feed item, in the same order. Each
 * Item exposes the feed item, its rich-content tag as the action and a placeholder drawable as
 * padding.
 */
package app.feed4

import android.net.Uri
import androidx.annotation.DrawableRes
import app.alerts.model.FeedItem
import app.alerts.model.Tag
import app.feed.model.ItemMediaSource
import app.feed.model.ItemMediaSource.ItemMediaSourceDefaults.resolveUri
import app.feed4.ListSection.ListItem
import app.feed4.ListSection.ListItem.ListHeaderItem
import app.feed4.ListSection.ListItem.ListItemContent
import com.mivolor.pj.mobile.R

data class FeedItemSquareCarouselViewState(
    private val feedItems: List<FeedItem>,
    val isLoading: Boolean
) : ListSection {
    /**
     * (0..4) is inclusive, so there are five entries, all the same object with the id "Shimmer".
     */
    override val items: List<ListItem> = if (isLoading) (0..4).map { ShimmerSquareItem } else {
        feedItems.map { Item(it) }
    }

    // Its builder gives it no id; like EmptySquareCarouselViewState it has the empty one.
    override val id: String = ""

    data class Item(
        private val feedItem: FeedItem
    ) : ListItemContent, ItemMediaSource {
        override val id: String = feedItem.id
        override val data: Any = feedItem
        override val icon: Uri? = resolveUri()

        @DrawableRes
        private val iconRes: Int = R.drawable.feed_item_placeholder
        /**
         * Null when the feed item has no rich content, in which case action is null too.
         */
        private val timing: Tag? = feedItem.richContent

        override val item: FeedItem get() {
            return feedItem
        }

        override val action get() = timing

        override val padding get() = iconRes
    }

    object ShimmerSquareItem : ListHeaderItem {
        override val id = "Shimmer"
    }

    companion object
}
