package app.alerts.model

/**
 * How close a user is to the next level (see CloseToNewLevelAlertData). followers may be null.
 */
interface CountValues {
    val level: Int
    val followers: Int?
}
