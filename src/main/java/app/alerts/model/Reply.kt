package app.alerts.model

/**
 * A sticker challenge as the copies (CopiedStickerChallenge) carry it: the stickers collected so
 * far and those still to collect, and the feed items that count towards it. content may be null.
 */
interface Reply {
    val id: String
    val completed: Boolean
    val content: String?
    val collectedStickers: List<Attachment>
    val stickersToBeCollected: List<Attachment>
    val userId: String
    val feedItemIds: Set<String>
}
