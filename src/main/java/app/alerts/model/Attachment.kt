package app.alerts.model

/**
 * A sticker as a comment or post carries it (see CopiedSticker). previewUrl may be null; the
 * other fields are always present.
 */
interface Attachment {
    val stickerPackId: String
    val stickerPackName: String
    val stickerId: String
    val previewUrl: String?
    val stickerUrl: String
}
