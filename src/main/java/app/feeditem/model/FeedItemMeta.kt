package app.feeditem.model

/**
 * An error the parental-consent service reports (see KWSErrorParser): its code, what the code
 * means, and the message.
 */
interface FeedItemMeta {
    val code: Int
    val codeMeaning: String
    val errorMessage: String
}
