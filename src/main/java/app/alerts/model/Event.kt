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

    /** The store's name for unlockCode. */
    val lockCode: String? get() = unlockCode
    /** A pack the user has saved (available in the keyboard) is owned. */
    val isOwned: Boolean get() = isAvailable
    /** The level a rank pack needs; these packs unlock by followersRequired instead, so none is a rank pack. */
    val rank: Int get() = 0
    /** The pack details screen's name for followersRequired. */
    val requiredFollowers: Int get() = followersRequired
    /** A pack the user has saved to the keyboard. */
    val isSaved: Boolean get() = isAvailable

    /** The names the store's list cells read. */
    val isDownloaded: Boolean get() = isAvailable
    val requiredFriendCount: Int get() = followersRequired
    val iconUrl: String get() = previewUrl
}
