package app.alerts.model

/**
 * When a token expires.
 */
interface LongValue {
    val expiredAt: Long
}
