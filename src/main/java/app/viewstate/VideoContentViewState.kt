/*
 * Derives video-content display values from a feed item: it is visible only when the item has
 * video sources, and it holds fixed divider, text appearance and text color resource ids. Equality
 * and hashing use only the feed item, which is consistent because every other field is derived
 * from it or is constant.
 */
package app.viewstate

import android.view.View
import app.alerts.model.FeedItem
import app.resources.ColorIds
import app.resources.DrawableResources
import app.resources.StringRes

class VideoContentViewState(private val feedItem: FeedItem) {
    private val visibility: Int = if (feedItem.links.isNotEmpty()) View.VISIBLE else View.GONE
    private val dividerColor: Int = DrawableResources.videoDivider
    private val textAppearance: Int = StringRes.videoText
    private val textColor: Int = ColorIds.videoTextColor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoContentViewState) return false

        if (feedItem != other.feedItem) return false

        return true
    }

    override fun hashCode(): Int {
        return feedItem.hashCode()
    }

    override fun toString(): String {
        return "VideoContentViewState(feedItem=$feedItem)"
    }

}

// An item's links are its video sources.
private val FeedItem.links get() = videoSrc
