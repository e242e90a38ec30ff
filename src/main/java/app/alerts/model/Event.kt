package app.alerts.model

/**
 * startsAt and endsAt are nullable, and metadata may be absent.
 */
interface Event {
    val id: String
    val name: String
    val organizer: String
    val startsAt: Long?
    val endsAt: Long?
    val timezone: String
    val isOnline: Boolean
    val url: String
    val isRegistered: Boolean
    val capacity: Int
    val location: String
    val metadata: EventMetadata?
}
