package app.alerts.model

/**
 * The signed-in user's id and session token.
 */
interface LoggedUser {
    val id: String
    val token: String
}
