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

    private val serializer: Serializer<List<SerializedFeedItem>> =
        JsonModelSerializer(ListSerializer(SerializedFeedItem.serializer()))

     /**
      * Recursive: sharedFrom and parentChildren convert nested items with this same function, so
      * items must not form a cycle or this would recurse without end. Sticker positions and
      * children are mapped element by element, keeping order, and tag becomes richContent.
      */
     private fun toSerializedFeedItem(item: FeedItem): SerializedFeedItem {
        return SerializedFeedItem(
            id = item.id,
            createdAt = item.createdAt,
            feedType = item.feedType,
            user = item.user?.let { toSerializedUser(it) },
            text = item.text,
            sharedFrom = item.parentItem?.let { toSerializedFeedItem(it) },
            groupId = item.groupId,
            sourceUrl = item.sourceUrl,
            sticker = item.sticker?.let { toSerializedAvatarSticker(it) },
            stickerPositions = item.stickerPositions.map { toSerializedStickerPosition(it) },
            isLiked = item.isLiked,
            richContent = item.tag?.let { toSerializedRichContent(it) },
            title = item.title,
            mentions = item.mentions,
            linkUrl = item.linkUrl,
            commentCount = item.commentCount,
            likeCount = item.likeCount,
            isFavorite = item.isFavourite,
            shareCount = item.shareCount,
            viewCount = item.viewCount,
            isHidden = item.isHidden,
            reactionCount = item.reactionCount,
            score = item.score,
            footer = item.footer,
            parentChildren = item.children.map { toSerializedFeedItem(it) }
        )
     }

    /**
     * The image id comes from containsPhoto and the url from imageSrc; a missing sticker leaves
     * activeSticker null.
     */
    private fun toSerializedImage(model: Feed): SerializedImage {
        return SerializedImage(
            id = model.containsPhoto,
            activeSticker =model.sticker?.let { toSerializedAvatarSticker(it) },
            url = model.imageSrc
        )
    }

    /**
     * The serialized content is filled from contentType and isPinned from hideBanner.
     */
    private fun toSerializedRichContent(model: Tag): SerializedRichContent {
        return SerializedRichContent(
            id = model.id,
            content = model.contentType,
            contentUrl = model.contentUrl,
            leaderboardUrl = model.leaderboardUrl,
            requiresLandscape = model.requiresLandscape,
            isPinned = model.hideBanner,
        )
    }

    /**
     * Always builds an object; a null only arises from the caller's ?.let when the sticker is
     * absent.
     */
    private fun toSerializedAvatarSticker(sticker: Link): SerializedAvatarSticker? {
        return SerializedAvatarSticker(
            id = sticker.id,
            packId = sticker.packId,
            packName = sticker.packName,
            url = sticker.url
        )
    }

    private fun toSerializedStickerPoint(pos: Size): SerializedStickerPoint {
        return SerializedStickerPoint(
            x = pos.x,
            y = pos.y
        )
    }

    /**
     * Both points convert through toSerializedStickerPoint, and label, name and category are
     * written as text, textFont and textColor.
     */
    private fun toSerializedStickerPosition(pos: Media): SerializedStickerPosition {
        return SerializedStickerPosition(
            start = toSerializedStickerPoint(pos.start),
            end = toSerializedStickerPoint(pos.end),
            scale = pos.scale,
            rotation = pos.rotation,
            url = pos.imageUrl,
            type = pos.type,
            text = pos.label,
            textFont = pos.name,
            textColor = pos.category
        )
    }

    /**
     * This method is used for serializing FeedItem models into a string representation.
     *
     * @param model The list of FeedItem model to serialize.
     * @return The serialized string representation of the list of [FeedItem].
     */
    override fun serialize(model: List<FeedItem>): String {
        // Output keeps input order, and an empty list serializes to an empty JSON array.
        return serializer.serialize(model.map { toSerializedFeedItem(it) })
    }

    /**
     * Unlike the comment serializer, this one also writes dcWinnerCount and dcRunnersupCount.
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
            lastLoginAt = user.lastLoginAt,
            dcWinnerCount = user.dcWinnerCount,
            dcRunnersupCount = user.dcRunnersupCount
        )
    }
}
