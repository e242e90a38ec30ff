package app.alerts.model

/**
 * Copy of the wrapped post that reports the given feed item id.
 */
internal class FeedItemCopy(
    content: PostWrapper,
    override val feedItemId: String
) : Post {

    /**
     * Each value is stored once at construction, so later changes to content.post do not show
     * here. isSelected is not carried over.
     */
    override val id: String = content.post.id
    override val postingUserId: String = content.post.postingUserId
    override val date: Long = content.post.date
    override val imageSrc: String? = content.post.imageSrc
    override val text: String? = content.post.text
    override val sticker: Attachment? = content.post.sticker
    override val likeCount: Int = content.post.likeCount
    override val selfLiked: Boolean = content.post.selfLiked
    override val postingUser: User2? = content.post.postingUser
    override val tempBase64ImageData: String? = content.post.tempBase64ImageData
    override val stickerPositions: List<Media> = content.post.stickerPositions
    override val backgroundColour: String? = content.post.backgroundColour
    override val font: String? = content.post.font
}
