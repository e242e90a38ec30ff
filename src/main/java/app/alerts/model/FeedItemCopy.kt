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
     * here. isEnabled is not carried over.
     */
    override val id: String = content.post.id
    override val userId: String = content.post.userId
    override val creationTime: Long = content.post.creationTime
    override val parentId: String? = content.post.parentId
    override val text: String = content.post.text
    override val attachment: Attachment? = content.post.attachment
    override val likeCount: Int = content.post.likeCount
    override val isPinned: Boolean = content.post.isPinned
    override val user: User2? = content.post.user
    override val status: String = content.post.status
    override val reactions: List<Media> = content.post.reactions
    override val linkUrl: String? = content.post.linkUrl
    override val replyToId: String? = content.post.replyToId
}
