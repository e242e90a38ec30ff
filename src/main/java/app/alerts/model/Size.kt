package app.alerts.model

/**
 * A point on a picture, as sticker positions give their corners.
 */
interface Size {
    val x: Float
    val y: Float
}
