package app.alerts.model

/**
 * The text of a message alert; it may be null.
 */
interface TextHolder {
    val text: String?
}
