package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType

/**
 * A feed post as the feed item parser (SerializedFeedItem) and the copies (CopiedFeedItem) carry
 * it. A rejam holds the rejammed item in rejam; subItems is non-null, so an item without any has
 * an empty list.
 */
interface FeedItem {
    val id: String
    val date: Long
    // The feed cache orders and trims items by it as createdAt.
    val createdAt: Long get() = date
    val postingUserId: String
    // The APIs that attach the author look it up as userId.
    val userId: String get() = postingUserId
    val user: User2? get() = postingUser
    val postingUser: User2?
    val text: String?
    val rejam: FeedItem?
    val rejamId: String?
    val eventId: String?
    val communityId: String?
    val imageSrc: String?
    val sticker: Link?
    val stickerPositions: List<Media>
    val containsPhoto: Boolean
    val richContent: Tag?
    val richContentId: String?
    val videoSrc: List<String>
    val thumbnailSrc: String?
    val likeCount: Int
    val staffLikeCount: Int
    val selfLiked: Boolean
    val commentCount: Int
    val rejamCount: Int
    val selfRejammed: Boolean
    val viewCount: Int
    val videoDuration: Int
    val frontEndId: String?
    val subItems: List<FeedItem>
    val feedAd: FeedItemBase?
    val voteCount: Int
    val selfVoted: Boolean
    val feedItemOrderType: FeedItemOrderType
    val backgroundColour: String?
    val font: String?

    // The web screens report a post by these: its poster, its rich content, and the rejammed
    // original it shares from.
    fun type(): String? = postingUserId
    fun topic(): String? = richContentId
    fun parent(): FeedItem? = rejam

    // The event cards read these; no other member carries them, and the feed item parser fills them
    // when the JSON has them.
    val headline: String? get() = null
    val title: String? get() = null
    val price: Int? get() = null
    val rating: Int? get() = null
}
