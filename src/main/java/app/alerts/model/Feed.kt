package app.alerts.model

/**
 * version is a Link, not a number.
 */
interface Feed {
    val name: String
    val isEnabled: Boolean
    val version: Link
}
