package app.alerts.model

/**
 * A feed item and the users it names.
 */
interface UserMap {
    val feedItem: FeedItem
    val userDetails: Map<String, User2>
    // Read as users by the APIs that attach the author.
    val users: Map<String, User2> get() = userDetails
}
