package app.alerts.model

/**
 * An alert about a feed item: its id and the item, which is attached later and may be null.
 */
interface TitledFeedItem {
    val feedItemId: String
    val feedItem: FeedItem?
}
