package app.alerts.model

interface SearchHolder {
    val feedItem: FeedItem?
    val users: Map<String, User2>
}
