/*
 * Declares the posting and moderation operations that CommonPostRepository implements. It inherits
 * SecretCodeParser, whose applySecretCode that implementation calls on chat and feed results.
 */
package app.post

import app.alerts.model.Attachment
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.Media
import app.alerts.model.Post
import app.alerts.model.User2
import app.secretcode.SecretCodeParser

interface PostRepositoryApi : SecretCodeParser {

    suspend fun postToChat(
        chatId: String,
        group: Group?,
        userId: String,
        user: User2?,
        text: String?
    ): FeedItem

    suspend fun postComment(
        userId: String,
        user: User2?,
        group: Group?,
        feedItemId: String,
        containsPhoto: Boolean,
        text: String?,
        imageData: String?,
        sticker: Attachment?,
        stickerPositions: List<Media>,
        textOnImage: List<String>
    ): Post

    suspend fun postToFeed(
        userId: String,
        user: User2?,
        image: String,
        containsPhoto: Boolean,
        groupId: String?,
        description: String?,
        richContentId: String?,
        stickers: List<Media>
    ): FeedItem

    /**
     * The nullable result is whatever filteredText the moderation API returns.
     */
    suspend fun moderateText(
        text: String,
        userId: String
    ): String?
}
