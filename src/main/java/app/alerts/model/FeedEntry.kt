package app.alerts.model

/**
 * feedItem may be null, so isLoaded is tracked separately from whether an item is present.
 */
interface FeedEntry {
    val feedItem: FeedItem?
    val isLoaded: Boolean
}
