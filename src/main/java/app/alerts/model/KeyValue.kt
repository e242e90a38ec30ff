package app.alerts.model

/**
 * A suggested username and the moderation token that goes with it; the token may be null.
 */
interface KeyValue {
    val username: String
    val moderationToken: String?
}
