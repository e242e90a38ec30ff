package app.alerts.model

/**
 * A feed item and the users it names.
 */
interface UserMap {
    val feedItem: FeedItem
    val userDetails: Map<String, User2>
}
