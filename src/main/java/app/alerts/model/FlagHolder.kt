package app.alerts.model

/**
 * flag is nullable, so three states exist: true, false and null.
 */
interface FlagHolder {
    val flag: Boolean?
}
