package app.alerts.model

/**
 * The signed-in user's id and session token, as the logged-user parser (SerializedLoggedUser)
 * carries them.
 */
interface LoggedUser {
    val id: String
    val token: String
}
