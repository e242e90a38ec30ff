package app.alerts.model

/**
 * Link with an id, a label, a target and a url.
 */
interface Link {
    val id: String
    val label: String
    val target: String
    val url: String
}
