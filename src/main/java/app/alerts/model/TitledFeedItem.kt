package app.alerts.model

interface TitledFeedItem {
    val title: String
    val feedItem: FeedItem
}
