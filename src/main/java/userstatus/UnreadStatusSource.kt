package userstatus

/**
 * Reads, per id, the count held in the store and whether the config marks it available.
 */
interface UnreadStatusSource {
    fun getUnreadCount(id: String): Int
    val isAvailable: Boolean
}
