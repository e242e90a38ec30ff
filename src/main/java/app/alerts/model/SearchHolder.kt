package app.alerts.model

/**
 * The daily challenge and the users it names.
 */
interface SearchHolder {
    val challenge: FeedItem
    val users: Map<String, User2>
    // The daily-challenge API reads the challenge as feedItem.
    val feedItem: FeedItem get() = challenge
}
