package app.alerts.model

/**
 * Three independent flags. toUsernameStatus decides which one takes precedence.
 */
interface NameCheck {
    val isAvailable: Boolean
    val isReserved: Boolean
    val isAllowed: Boolean
}
