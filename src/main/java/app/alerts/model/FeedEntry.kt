package app.alerts.model

/**
 * A feed item fetched by id, and whether it waits for moderation (premod).
 */
interface FeedEntry {
    val feedItem: FeedItem
    val premod: Boolean
    // The repositories read the item as item, and add it to the feeds only when it is new there: an
    // item held for moderation (premod) is not shown yet.
    val item: FeedItem get() = feedItem
    val isNew: Boolean get() = !premod
}
