package app.alerts.model

/**
 * A user's picture as the image parser (SerializedImage) carries it: a photo (imageSrc) or an
 * avatar sticker. sticker and imageSrc may be null.
 */
interface Feed {
    val containsPhoto: Boolean
    val sticker: Link?
    val imageSrc: String?
}
