package app.alerts.model

/**
 * Moderation and visibility flags, plus a non-null reason string.
 */
interface Flags {
    val isHidden: Boolean
    val isLocked: Boolean
    val isPinned: Boolean
    val isArchived: Boolean
    val reason: String
    val isFollowed: Boolean
    val isMuted: Boolean
    val isReported: Boolean
    val isBanned: Boolean
}
