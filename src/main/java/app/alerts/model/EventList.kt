package app.alerts.model

/**
 * cursor is nullable, while events is always a list.
 */
interface EventList {
    val cursor: String?
    val events: List<Event>
}
