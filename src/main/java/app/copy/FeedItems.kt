package app.copy

import app.alerts.model.FeedItem
import app.alerts.model.SearchMap

// Places the given item in front of the existing feed items.
internal fun SearchMap.appendItem(feedItem: FeedItem?): SearchMap {
    // A null item returns this same instance unchanged.
    if (feedItem == null) return this
    return CopiedFeedWrapper(listOf(feedItem) + feedItems, userDetails)
}
