package app.alerts.model

/**
 * originalSize and size are separate Size values. caption and alt may be null.
 */
interface Media {
    val url: String
    val thumbnailUrl: String
    val originalSize: Size
    val mimeType: String
    val caption: String?
    val alt: String?
    val size: Size
    val rotation: Int
    val aspect: Float
}
