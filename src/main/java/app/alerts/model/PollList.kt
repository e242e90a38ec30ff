package app.alerts.model

/**
 * A page of polls together with its paging metadata.
 */
interface PollList {
    val polls: List<Poll>
    val metadata: Metadata2
}
