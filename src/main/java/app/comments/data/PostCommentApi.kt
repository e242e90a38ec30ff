/*
 * Declares the suspend use case for posting a comment and returning a PostWrapper. Its input holds
 * the user, the feed item, optional text, image data, a sticker, sticker placements and
 * text-on-image lines. The input class hand-writes equals, hashCode and toString over all eight
 * fields, in the same order.
 */
package app.comments.data

import app.alerts.model.Attachment
import app.alerts.model.Media
import app.alerts.model.PostWrapper
import app.network.SuspendUseCase

interface PostCommentApi : SuspendUseCase<PostCommentApi.PostCommentInput, PostWrapper> {

    class PostCommentInput(val userId: String,
                           val feedItemId: String,
                           val containsPhoto: Boolean,
                           val text: String?,
                           val imageData : String?,
                           val sticker: Attachment?,
                           val stickerPositions: List<Media>,
                           val textOnImage: List<String>?) {
        /**
         * Nullable fields compare with Kotlin's null-aware !=, so two nulls match, while the lists
         * compare by content through List equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostCommentInput) return false

            if (userId != other.userId) return false
            if (feedItemId != other.feedItemId) return false
            if (containsPhoto != other.containsPhoto) return false
            if (text != other.text) return false
            if (imageData != other.imageData) return false
            if (sticker != other.sticker) return false
            if (stickerPositions != other.stickerPositions) return false
            if (textOnImage != other.textOnImage) return false

            return true
        }

        /**
         * Uses the same eight fields as equals, so equal inputs always get equal hashes; each null
         * field adds 0, containsPhoto adds 1 or 0, and the running result is multiplied by 31
         * before each later field.
         */
        override fun hashCode(): Int {
            var result = userId.hashCode()
            result = 31 * result + feedItemId.hashCode()
            result = 31 * result + (if (containsPhoto) 1 else 0)
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (imageData?.hashCode() ?: 0)
            result = 31 * result + (sticker?.hashCode() ?: 0)
            result = 31 * result + stickerPositions.hashCode()
            result = 31 * result + (textOnImage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Input(userId=$userId, feedItemId=$feedItemId, containsPhoto=$containsPhoto, text=$text, imageData=$imageData, sticker=$sticker, stickerPositions=$stickerPositions, textOnImage=$textOnImage)"
        }

        }
}
