/*
 * Holds one feed item as a fixed snapshot of values and implements FeedItem by supplying each
 * overridden property straight from the constructor, with no computed or mutable state.
 */
package app.copy

import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.Link
import app.alerts.model.Media
import app.alerts.model.Tag
import app.alerts.model.User2
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType

/**
 * Because this is a data class, equals and hashCode cover every constructor property, including
 * the nested rejam, subItems and feedAd values, so two instances match only when those nested
 * values also compare equal. A changed instance comes from copy, for example copy(likeCount =
 * likeCount + 1, selfLiked = true), which keeps the other fields.
 */
data class CopiedFeedItem(
    override val id: String,
    override val date: Long,
    override val postingUserId: String,
    override val postingUser: User2?,
    override val text: String?,
    override val rejam: FeedItem?,
    override val rejamId: String?,
    override val eventId: String?,
    override val communityId: String?,
    override val imageSrc: String?,
    override val sticker: Link?,
    override val stickerPositions: List<Media>,
    override val containsPhoto: Boolean,
    override val richContent: Tag?,
    override val richContentId: String?,
    override val videoSrc: List<String>,
    override val thumbnailSrc: String?,
    override val likeCount: Int,
    override val staffLikeCount: Int,
    override val selfLiked: Boolean,
    override val commentCount: Int,
    override val rejamCount: Int,
    override val selfRejammed: Boolean,
    override val viewCount: Int,
    override val videoDuration: Int,
    override val frontEndId: String?,
    override val subItems: List<FeedItem>,
    override val feedAd: FeedItemBase?,
    override val voteCount: Int,
    override val selfVoted: Boolean,
    override val feedItemOrderType: FeedItemOrderType,
    override val backgroundColour: String?,
    override val font: String?,
) : FeedItem
