package app.alerts.model

/**
 * A sticker used in a post, as tracked (see StickerTrackingData): its pack's name and its id.
 */
interface NameValue {
    val stickerPackName: String
    val stickerId: String
}
