package app.alerts.model

/**
 * A page of jam events with its paging.
 */
interface PollList {
    val metadata: Metadata2
    val events: List<Poll>
}
