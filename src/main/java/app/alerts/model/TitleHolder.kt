package app.alerts.model

/**
 * A text after moderation; null when nothing is left.
 */
interface TitleHolder {
    val filteredText: String?
}
