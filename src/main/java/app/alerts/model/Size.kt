package app.alerts.model

/**
 * Dimensions as Float values.
 */
interface Size {
    val width: Float
    val height: Float
}
