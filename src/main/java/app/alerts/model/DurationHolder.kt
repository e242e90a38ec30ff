package app.alerts.model

/**
 * When the user joined the communities (see the join-communities response parser).
 */
interface DurationHolder {
    val joinedAt: Long
}
