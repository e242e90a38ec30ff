package app.alerts.model

/**
 * The result of checking a name: whether it is available, allowed and reserved.
 */
interface NameCheck {
    val available: Boolean
    val allowed: Boolean
    val reserved: Boolean
}
