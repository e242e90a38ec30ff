package app.alerts.model

/**
 * A sticker pack as the copies (CopiedStickerPack) carry it. companyName, startDate, endDate and
 * unlockCode may be null.
 */
interface Event {
    val id: String
    val name: String
    val previewUrl: String
    val bannerUrl: String
    val companyName: String?
    val metadata: EventMetadata
    val startDate: Long?
    val endDate: Long?
    val locked: Boolean
    val isAvailable: Boolean
    val followersRequired: Int
    val unlockCode: String?
}
