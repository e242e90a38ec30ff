package app.alerts.model

/**
 * Users come as a map keyed by string, and feed items as an ordered list.
 */
interface SearchMap {
    val feedItems: List<FeedItem>
    val userDetails: Map<String, User2?>
    // The feed APIs read the same lists as items and users.
    val items: List<FeedItem> get() = feedItems
    val users: Map<String, User2?> get() = userDetails
}
