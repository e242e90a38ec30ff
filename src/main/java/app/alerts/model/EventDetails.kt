package app.alerts.model

/**
 * Event extended with a list of attachments.
 */
interface EventDetails : Event {
    val attachments: List<Attachment>
}
