package app.alerts.model

/**
 * Users are keyed by string in the map. feedItem may be null.
 */
interface UserMap {
    val feedItem: FeedItem?
    val users: Map<String, User2>
}
