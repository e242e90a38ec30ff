package app.session2

/**
 * Supplies the current session id to the eventing system.
 */
interface IdentityProvider {
    fun getSessionId(): String
}
