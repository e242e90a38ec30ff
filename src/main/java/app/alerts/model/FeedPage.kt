package app.alerts.model

/**
 * ContentData variant that carries a single FeedItem.
 */
interface FeedPage : ContentData {
    val feedItem: FeedItem
}
