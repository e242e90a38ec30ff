package app.alerts.model

/**
 * A user's bio as the bio parser (SerializedBio) carries it.
 */
interface Description {
    val bio: String
}
