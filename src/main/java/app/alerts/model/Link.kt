package app.alerts.model

/**
 * An avatar sticker (see AvatarStickerParcelable): its id, its pack and its picture. The pack and
 * url may be null.
 */
interface Link {
    val id: String
    val packId: String?
    val packName: String?
    val url: String?
}
