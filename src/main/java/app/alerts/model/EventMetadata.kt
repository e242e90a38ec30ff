package app.alerts.model

/**
 * maxGuests, minAge and ticketCount are nullable, so absence differs from zero.
 */
interface EventMetadata {
    val isPublic: Boolean
    val maxGuests: Int?
    val minAge: Int?
    val isFree: Boolean
    val ticketCount: Int?
}
