package app.alerts.model

/**
 * ItemBase variant that carries a single FeedItem.
 */
interface FeedPage : ItemBase {
    val feed: FeedItem
}
