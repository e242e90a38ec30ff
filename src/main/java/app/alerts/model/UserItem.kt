package app.alerts.model

/**
 * An alert from a user: the user's id and the user, which is attached later and may be null.
 */
interface UserItem {
    val userId: String
    val user: User2?
}
