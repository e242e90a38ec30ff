package app.alerts.model

/**
 * value is nullable while key is not.
 */
interface KeyValue {
    val key: String
    val value: String?
}
