package app.alerts.model

/**
 * Where a sticker sits on a picture (see StickerPositionParser): its corners, rotation and stacking
 * order, and which sticker it is. The sticker fields may be null.
 */
interface Media {
    val topLeft: Size
    val bottomRight: Size
    val rotationDegrees: Float
    val zOrder: Int
    val stickerPackId: String?
    val stickerPackName: String?
    val stickerId: String?
    val giphyId: String?
    val stickerUrl: String?
}
