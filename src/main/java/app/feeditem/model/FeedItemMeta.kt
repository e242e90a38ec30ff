package app.feeditem.model

/**
 * Identifying data for a feed item: its id, version number and label.
 */
interface FeedItemMeta {
    val id: String
    val version: Int
    val label: String
}
