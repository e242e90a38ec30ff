package app.alerts.model

/**
 * Users come as a map keyed by string, and feed items as an ordered list.
 */
interface SearchMap {
    val users: Map<String, User2>
    val feedItems: List<FeedItem>
}
