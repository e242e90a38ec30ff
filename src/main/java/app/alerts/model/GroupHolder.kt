package app.alerts.model

/**
 * A community after an update, and whether the update waits for moderation (premod).
 */
interface GroupHolder {
    val group: Group
    val premod: Boolean
}
