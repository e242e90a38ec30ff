package app.alerts.model

/**
 * ItemBase variant pairing text with a non-null user.
 */
interface TextFeedItem : ItemBase {
    val user: User2
    val text: String
}
