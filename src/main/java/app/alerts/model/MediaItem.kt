package app.alerts.model

interface MediaItem {
    val url: String
    val position: Int
    val length: Int
}
