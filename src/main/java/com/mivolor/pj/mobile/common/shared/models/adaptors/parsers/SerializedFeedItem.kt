/*
 * Defines the kotlinx.serialization form of a feed item and implements FeedItem, so decoded data
 * can be used wherever that interface is expected. Decoding fills each property from its key and
 * uses defaults for absent optional keys, with two keys renamed. Two styling properties are
 * transient and never come from the encoded data. Items nest: a rejam and each sub-item are
 * themselves SerializedFeedItem, so equals, hashCode and toString all recurse through that tree.
 * The three methods are written by hand, and each covers a different subset of the properties.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedRichContent
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPositionParser.SerializedStickerPosition
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The SerialName string is what polymorphic encoding records as this class's discriminator, so
 * editing it breaks matching with data encoded under the old string. Renaming or moving the class
 * does not change it. The keys rejamOf and feedType map onto rejam and feedItemOrderType. Decoding
 * fails when id, date or postingUserId is absent. Every other key falls back to its default, such
 * as an empty list, a zero count or the Unknown order type. backgroundColour and font are
 * Transient, so they are neither written nor read and are null after decoding.
 */
@Serializable
@SerialName("com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemParser.SerializedFeedItem")
class SerializedFeedItem(
    override val id: String,
    override val date: Long,
    override val postingUserId: String,
    override val postingUser: SerializedUser? = null,
    override val text: String? = null,
    @SerialName("rejamOf")
    override val rejam: SerializedFeedItem? = null,
    override val rejamId: String? = null,
    override val eventId: String? = null,
    override val communityId: String? = null,
    override val imageSrc: String? = null,
    override val sticker: SerializedAvatarSticker? = null,
    override val stickerPositions: List<SerializedStickerPosition> = listOf(),
    override val containsPhoto: Boolean = false,
    override val richContent: SerializedRichContent? = null,
    override val richContentId: String? = null,
    override val videoSrc: List<String> = listOf(),
    override val thumbnailSrc: String? = null,
    override val likeCount: Int = 0,
    override val staffLikeCount: Int = 0,
    override val selfLiked: Boolean = false,
    override val commentCount: Int = 0,
    override val rejamCount: Int = 0,
    override val selfRejammed: Boolean = false,
    override val viewCount: Int = 0,
    override val videoDuration: Int = 0,
    override val frontEndId: String? = null,
    override val subItems: List<SerializedFeedItem> = listOf(),
    override val feedAd: FeedItemBase? = null,
    override val voteCount: Int = 0,
    override val selfVoted: Boolean = false,
    @SerialName("feedType")
    override val feedItemOrderType: FeedItemOrderType = FeedItemOrderType.Unknown,

    @Transient
    override val backgroundColour: String? = null,
    @Transient
    override val font: String? = null,
    override val headline: String? = null,
    override val title: String? = null,
    override val price: Int? = null,
    override val rating: Int? = null,
) : FeedItem {

    // Compares every constructor property, including the transient ones. A decoded item therefore
    // differs from an otherwise identical item that was built in code with a non-null
    // backgroundColour or font.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializedFeedItem) return false

        if (id != other.id) return false
        if (date != other.date) return false
        if (postingUserId != other.postingUserId) return false
        if (postingUser != other.postingUser) return false
        if (text != other.text) return false
        // rejam and subItems compare recursively through their own equals, so the cost grows with
        // the depth and size of the nested item tree.
        if (rejam != other.rejam) return false
        if (rejamId != other.rejamId) return false
        if (eventId != other.eventId) return false
        if (communityId != other.communityId) return false
        if (imageSrc != other.imageSrc) return false
        if (sticker != other.sticker) return false
        // Lists compare by element content and order, so positions [a, b] are not equal to [b, a].
        if (stickerPositions != other.stickerPositions) return false
        if (containsPhoto != other.containsPhoto) return false
        if (richContent != other.richContent) return false
        if (richContentId != other.richContentId) return false
        if (videoSrc != other.videoSrc) return false
        if (thumbnailSrc != other.thumbnailSrc) return false
        if (likeCount != other.likeCount) return false
        if (staffLikeCount != other.staffLikeCount) return false
        if (selfLiked != other.selfLiked) return false
        if (commentCount != other.commentCount) return false
        if (rejamCount != other.rejamCount) return false
        if (selfRejammed != other.selfRejammed) return false
        if (viewCount != other.viewCount) return false
        if (videoDuration != other.videoDuration) return false
        if (frontEndId != other.frontEndId) return false
        if (subItems != other.subItems) return false
        if (feedAd != other.feedAd) return false
        if (voteCount != other.voteCount) return false
        if (selfVoted != other.selfVoted) return false
        if (feedItemOrderType != other.feedItemOrderType) return false
        if (backgroundColour != other.backgroundColour) return false
        if (font != other.font) return false
        // headline, title, price and rating take part here but not in hashCode. Equal items still
        // hash equally, while items that differ only in these four share a hash.
        if (headline != other.headline) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (rating != other.rating) return false

        return true
    }

    // Folds the properties in the same order as equals, multiplying by 31 at each step and letting
    // Int arithmetic wrap on overflow. A null property contributes 0.
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Example: if id hashes to 2 and date is 5, Long.hashCode gives 5, so result becomes 31 *
        // 2 + 5 = 67.
        result = 31 * result + date.hashCode()
        result = 31 * result + postingUserId.hashCode()
        result = 31 * result + (postingUser?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (rejam?.hashCode() ?: 0)
        result = 31 * result + (rejamId?.hashCode() ?: 0)
        result = 31 * result + (eventId?.hashCode() ?: 0)
        result = 31 * result + (communityId?.hashCode() ?: 0)
        result = 31 * result + (imageSrc?.hashCode() ?: 0)
        result = 31 * result + (sticker?.hashCode() ?: 0)
        result = 31 * result + stickerPositions.hashCode()
        // Booleans contribute 1 for true and 0 for false before the next multiply.
        result = 31 * result + (if (containsPhoto) 1 else 0)
        result = 31 * result + (richContent?.hashCode() ?: 0)
        result = 31 * result + (richContentId?.hashCode() ?: 0)
        result = 31 * result + videoSrc.hashCode()
        result = 31 * result + (thumbnailSrc?.hashCode() ?: 0)
        // Int counts are added as their own value, so a likeCount of 3 adds 3 at this step.
        result = 31 * result + likeCount
        result = 31 * result + staffLikeCount
        result = 31 * result + (if (selfLiked) 1 else 0)
        result = 31 * result + commentCount
        result = 31 * result + rejamCount
        result = 31 * result + (if (selfRejammed) 1 else 0)
        result = 31 * result + viewCount
        result = 31 * result + videoDuration
        result = 31 * result + (frontEndId?.hashCode() ?: 0)
        result = 31 * result + subItems.hashCode()
        result = 31 * result + (feedAd?.hashCode() ?: 0)
        result = 31 * result + voteCount
        result = 31 * result + (if (selfVoted) 1 else 0)
        result = 31 * result + feedItemOrderType.hashCode()
        result = 31 * result + (backgroundColour?.hashCode() ?: 0)
        result = 31 * result + (font?.hashCode() ?: 0)
        return result
    }

    // Prints every property except headline, title, price and rating. The nested rejam and
    // subItems print through their own toString, so the output grows with the item tree.
    override fun toString(): String {
        return "SerializedFeedItem(" +
            "id=$id, " +
            "date=$date, " +
            "postingUserId=$postingUserId, " +
            "postingUser=$postingUser, " +
            "text=$text, " +
            "rejam=$rejam, " +
            "rejamId=$rejamId, " +
            "eventId=$eventId, " +
            "communityId=$communityId, " +
            "imageSrc=$imageSrc, " +
            "sticker=$sticker, " +
            "stickerPositions=$stickerPositions, " +
            "containsPhoto=$containsPhoto, " +
            "richContent=$richContent, " +
            "richContentId=$richContentId, " +
            "videoSrc=$videoSrc, " +
            "thumbnailSrc=$thumbnailSrc, " +
            "likeCount=$likeCount, " +
            "staffLikeCount=$staffLikeCount, " +
            "selfLiked=$selfLiked, " +
            "commentCount=$commentCount, " +
            "rejamCount=$rejamCount, " +
            "selfRejammed=$selfRejammed, " +
            "viewCount=$viewCount, " +
            "videoDuration=$videoDuration, " +
            "frontEndId=$frontEndId, " +
            "subItems=$subItems, " +
            "feedAd=$feedAd, " +
            "voteCount=$voteCount, " +
            "selfVoted=$selfVoted, " +
            "feedItemOrderType=$feedItemOrderType, " +
            "backgroundColour=$backgroundColour, " +
            "font=$font" +
            ")"
    }
}
