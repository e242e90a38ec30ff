package app.alerts.model

/**
 * An achievement as the achievements parser (SerializedAchievement) carries it: its progress and
 * the images shown locked and unlocked.
 */
interface Badge {
    val id: String
    val name: String
    val description: String
    val progress: Float
    val lockImageUrl: String
    val unlockImageUrl: String
}
