package app.alerts.model

/**
 * Users come as a map keyed by string, and feed items as an ordered list.
 */
interface SearchMap {
    val feedItems: List<FeedItem>
    val userDetails: Map<String, User2?>
}
