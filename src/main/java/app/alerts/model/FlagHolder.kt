package app.alerts.model

/**
 * Whether the user has graduated; null when the server does not say.
 */
interface FlagHolder {
    val graduated: Boolean?
}
