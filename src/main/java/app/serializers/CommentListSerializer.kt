/*
 * Turns a list of Post into one string: serialize maps each post to a SerializedComment, and the
 * whole list goes to a JsonModelSerializer wrapped around ListSerializer. Private helpers convert
 * the nested stickers, users and user images. Sticker positions are converted by
 * FeedItemListSerializer's internal toSerializedStickerPosition, so comments and feed items encode
 * positions the same way.
 */
package app.serializers

import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedAvatarSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedComment
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.SerializedSticker
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ImageParser.SerializedImage
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser.SerializedUser
import app.alerts.model.Attachment
import app.alerts.model.Feed
import app.alerts.model.Link
import app.alerts.model.Post
import app.alerts.model.User2
import app.json2.JsonModelSerializer
import app.json2.Serializer
import kotlinx.serialization.builtins.ListSerializer

class CommentListSerializer() : Serializer<List<Post>> {

    /**
     * Built once per instance and reused by each serialize call; wrapping in ListSerializer makes
     * the whole list one encoded value.
     */
    private val serializer: Serializer<List<SerializedComment>> =
        JsonModelSerializer(ListSerializer(SerializedComment.serializer()))

    /**
     * Arguments are passed by position in the order id, packName, packId, url, so they must match
     * SerializedAvatarSticker's constructor order; a reordering there could swap values of the
     * same type without a compile error.
     */
    private fun toSerializedAvatarSticker(avatarSticker:Link): SerializedAvatarSticker {
        return SerializedAvatarSticker(
            avatarSticker.id,
            avatarSticker.packName,
            avatarSticker.packId,
            avatarSticker.url
        )
    }

    /**
     * A null sticker or user stays null rather than becoming an empty object.
     */
    private fun toSerializedComment(comment: Post): SerializedComment {
        // stickerPositions creates a new FeedItemListSerializer for each comment only to reach its
        // toSerializedStickerPosition, and positions keep their list order.
        return SerializedComment(
            id = comment.id,
            date = comment.date,
            postingUserId = comment.postingUserId,
            imageSrc = comment.imageSrc,
            text = comment.text,
            sticker = comment.sticker?.let { toSerializedSticker(it) },
            likeCount = comment.likeCount,
            selfLiked = comment.selfLiked,
            postingUser = comment.postingUser?.let { toSerializedUser(it) },
            feedItemId = comment.feedItemId,
            stickerPositions = with(FeedItemListSerializer()) { comment.stickerPositions.map { toSerializedStickerPosition(it) } }
        )
    }


    /**
     * Copies containsPhoto, sticker and imageSrc.
     */
    private fun toSerializedImage(model: Feed): SerializedImage {
        return SerializedImage(
            containsPhoto = model.containsPhoto,
            sticker = model.sticker?.let { toSerializedAvatarSticker(it) },
            imageSrc = model.imageSrc
        )
    }

    /**
     * Copies every field one to one.
     */
    private fun toSerializedSticker(sticker: Attachment): SerializedSticker {
        return SerializedSticker(
            stickerId = sticker.stickerId,
            stickerPackId = sticker.stickerPackId,
            stickerUrl = sticker.stickerUrl,
            stickerPackName = sticker.stickerPackName,
            previewUrl = sticker.previewUrl
        )
    }

    override fun serialize(model: List<Post>): String {
        // Posts are converted in input order and encoded in one call, and an empty input still
        // goes through the serializer.
        return serializer.serialize(model.map { toSerializedComment(it) })
    }

    /**
     * Source and target names often differ, for example level comes from userLevel,
     * leveledPostCount from postCount and isCurrentUser from isLoggedUser, so check both sides
     * before renaming either. profileImage fills avatar, profileBackground fills background and
     * feedBackground fills coverImage. dcWinnerCount and dcRunnersupCount are not set, so they
     * take SerializedUser's defaults, unlike the user mapping in FeedItemListSerializer.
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
            background = user.profileBackground?.let { toSerializedImage(it) },
            coverImage = user.feedBackground?.let { toSerializedImage(it) },
            isEmailCaptured = user.isEmailSet,
        )
    }
}
