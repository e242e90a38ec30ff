package app.alerts.model

/**
 * A comment as the comment parser (SerializedComment) and the copies (CopiedComment) carry it. imageSrc, text, sticker, postingUser, tempBase64ImageData, backgroundColour and font may be null.
 */
interface Post {
    val id: String
    val postingUserId: String
    val feedItemId: String
    val date: Long
    val imageSrc: String?
    val text: String?
    val sticker: Attachment?
    val likeCount: Int
    val selfLiked: Boolean
    val postingUser: User2?
    val tempBase64ImageData: String?
    val stickerPositions: List<Media>
    val backgroundColour: String?
    val font: String?
}
