package app.alerts.model

/**
 * ContentData variant pairing text with a non-null user.
 */
interface TextFeedItem : ContentData {
    val user: User2
    val text: String?
}
