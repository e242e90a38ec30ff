package app.alerts.model

/**
 * A link inside a text: where it starts, how long it is and where it points.
 */
interface MediaItem {
    val start: Int
    val length: Int
    val url: String
}
