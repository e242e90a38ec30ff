package app.alerts.model

/**
 * A feed item fetched by id, and whether it waits for moderation (premod).
 */
interface FeedEntry {
    val feedItem: FeedItem
    val premod: Boolean
}
