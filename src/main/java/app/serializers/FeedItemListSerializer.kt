/*
 * Turns a list of FeedItem into one string: serialize maps each item through toSerializedFeedItem
 * and encodes the resulting list with a JsonModelSerializer over ListSerializer. Private helpers
 * convert the nested parts: the posting user with its images, rich content, avatar stickers, and
 * sticker positions with their two corner points. Nested values that are null stay null.
 * toSerializedStickerPosition is internal and CommentListSerializer also calls it, so a change
 * there alters both outputs.
 */
package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser.SerializedImage
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedRichContent
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPointParser.SerializedStickerPoint
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPositionParser.SerializedStickerPosition
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import app.alerts.model.Feed
import app.alerts.model.FeedItem
import app.alerts.model.Link
import app.alerts.model.Media
import app.alerts.model.Size
import app.alerts.model.Tag
import app.alerts.model.User2
import app.json2.JsonModelSerializer
import app.json2.Serializer
import kotlinx.serialization.builtins.ListSerializer

internal class FeedItemListSerializer : Serializer<List<FeedItem>> {

    /**
     * Created with each instance, including the instances that CommentListSerializer creates for
     * each comment just to map sticker positions.
     */
    private val serializer: Serializer<List<SerializedFeedItem>> =
        JsonModelSerializer(ListSerializer(SerializedFeedItem.serializer()))

     /**
      * Recursive: rejam and subItems convert nested items with this same function, so
      * items must not form a cycle or this would recurse without end. Sticker positions and
      * sub-items are mapped element by element, keeping order.
      */
     private fun toSerializedFeedItem(item: FeedItem): SerializedFeedItem {
        // Worked example: an item with a rejam and two sub-items, none nested further, makes three
        // more calls to this function, four in all. Scalars such as counts, ids, feedAd and
        // feedItemOrderType are copied without conversion.
        return SerializedFeedItem(
            id = item.id,
            date = item.date,
            postingUserId = item.postingUserId,
            postingUser = item.postingUser?.let { toSerializedUser(it) },
            text = item.text,
            rejam = item.rejam?.let { toSerializedFeedItem(it) },
            rejamId = item.rejamId,
            eventId = item.eventId,
            communityId = item.communityId,
            imageSrc = item.imageSrc,
            sticker = item.sticker?.let { toSerializedAvatarSticker(it) },
            stickerPositions = item.stickerPositions.map { toSerializedStickerPosition(it) },
            containsPhoto = item.containsPhoto,
            richContent = item.richContent?.let { toSerializedRichContent(it) },
            richContentId = item.richContentId,
            videoSrc = item.videoSrc,
            thumbnailSrc = item.thumbnailSrc,
            likeCount = item.likeCount,
            staffLikeCount = item.staffLikeCount,
            selfLiked = item.selfLiked,
            commentCount = item.commentCount,
            rejamCount = item.rejamCount,
            selfRejammed = item.selfRejammed,
            viewCount = item.viewCount,
            videoDuration = item.videoDuration,
            frontEndId = item.frontEndId,
            subItems = item.subItems.map { toSerializedFeedItem(it) },
            feedAd = item.feedAd,
            voteCount = item.voteCount,
            selfVoted = item.selfVoted,
            feedItemOrderType = item.feedItemOrderType
        )
     }

    /**
     * Copies containsPhoto and imageSrc; a missing sticker leaves sticker null.
     */
    private fun toSerializedImage(model: Feed): SerializedImage {
        // Used for all three user images: avatar, cover image and background.
        return SerializedImage(
            containsPhoto = model.containsPhoto,
            sticker = model.sticker?.let { toSerializedAvatarSticker(it) },
            imageSrc = model.imageSrc
        )
    }

    /**
     * Copies every field one to one.
     */
    private fun toSerializedRichContent(model: Tag): SerializedRichContent {
        // Called only when an item's richContent is non-null.
        return SerializedRichContent(
            id = model.id,
            contentType = model.contentType,
            contentUrl = model.contentUrl,
            leaderboardUrl = model.leaderboardUrl,
            requiresLandscape = model.requiresLandscape,
            hideBanner = model.hideBanner,
        )
    }

    /**
     * Named arguments keep this independent of SerializedAvatarSticker's parameter order. It is
     * called both for item stickers and for stickers inside user images.
     */
    private fun toSerializedAvatarSticker(sticker: Link): SerializedAvatarSticker? {
        return SerializedAvatarSticker(
            id = sticker.id,
            packId = sticker.packId,
            packName = sticker.packName,
            url = sticker.url
        )
    }

    /**
     * Copies only x and y, and runs twice per sticker position, once for each corner.
     */
    private fun toSerializedStickerPoint(pos: Size): SerializedStickerPoint {
        return SerializedStickerPoint(
            x = pos.x,
            y = pos.y
        )
    }

    /**
     * Both points convert through toSerializedStickerPoint; the rest is copied one to one.
     */
    internal fun toSerializedStickerPosition(pos: Media): SerializedStickerPosition {
        return SerializedStickerPosition(
            topLeft = toSerializedStickerPoint(pos.topLeft),
            bottomRight = toSerializedStickerPoint(pos.bottomRight),
            rotationDegrees = pos.rotationDegrees,
            zOrder = pos.zOrder,
            stickerPackId = pos.stickerPackId,
            stickerPackName = pos.stickerPackName,
            stickerId = pos.stickerId,
            giphyId = pos.giphyId,
            stickerUrl = pos.stickerUrl
        )
    }

    /**
     * This method is used for serializing FeedItem models into a string representation.
     *
     * @param model The list of FeedItem model to serialize.
     * @return The serialized string representation of the list of [FeedItem].
     */
    override fun serialize(model: List<FeedItem>): String {
        // Items keep their input order, and each top-level item may expand into many nested
        // conversions through rejam and subItems.
        return serializer.serialize(model.map { toSerializedFeedItem(it) })
    }

    /**
     * Source and target names often differ, for example level comes from userLevel,
     * leveledPostCount from postCount and isCurrentUser from isLoggedUser, so check both sides
     * before renaming. avatar comes from profileImage, coverImage from feedBackground and
     * background from profileBackground. Unlike the user mapping in CommentListSerializer, this
     * one also copies dcWinnerCount and dcRunnersupCount.
     */
    private fun toSerializedUser(user: User2): SerializedUser {
        return SerializedUser(
            id = user.id,
            name = user.name,
            level = user.userLevel,
            bio = user.bio,
            hasAlvoButton = user.isUltra,
            isStaff = user.isStaff,
            isTrustworthy = user.isPartner,
            isPrivate = user.isPrivate,
            isBlocked = user.isFollowed,
            accountCreationDate = user.joinedAt,
            joinDate = user.communityJoinDate,
            country = user.country,
            languages = user.language,
            follows = user.followedUsersCount,
            followers = user.followersCount,
            leveledPostCount = user.postCount,
            usernameChangesCount = user.usernameChangesCount,
            isFakeUser = user.isDummy,
            isCurrentUser = user.isLoggedUser,
            avatar = user.profileImage?.let { toSerializedImage(it) },
            coverImage = user.feedBackground?.let { toSerializedImage(it) },
            background = user.profileBackground?.let { toSerializedImage(it) },
            isEmailCaptured = user.isEmailSet,
            dcWinnerCount = user.dcWinnerCount,
            dcRunnersupCount = user.dcRunnersupCount
        )
    }
}
