/*
 * Sends chat messages, comments and feed posts through their use-case APIs and returns the created
 * item with the posting user attached. Text is trimmed before it is sent. Chat and feed results
 * also pass through applySecretCode from SecretCodeParser. After a call returns, the result is
 * written to the local feed or comment cache only when the response reports isNew, so an item that
 * was not newly created is not put into a cache again. moderateText only forwards to the
 * moderation API and returns its filtered text.
 */
package app.post

import app.alerts.model.Attachment
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.Media
import app.alerts.model.Post
import app.alerts.model.User2
import app.comments.data.PostCommentApi
import app.comments3.CommentCache
import app.copy.withCommentUser
import app.copy.withDate
import app.copy.withUser
import app.feed.post.PostToFeedUseCase
import app.feed2.FeedStore
import app.group.validation.TextModeration
import app.settings.SettingStore
import app.state2.FeedPath
import app.state2.FeedsStateId
import chat.PostToChatApi
import settings.FileSettings

class CommonPostRepository(
    private val textModerationApi: TextModeration,
    private val postToFeedApi: PostToFeedUseCase,
    private val postToChatApi: PostToChatApi,
    private val postCommentApi: PostCommentApi,
    private val feedCache: FeedStore,
    private val commentsCache: CommentCache,
    private val moderationAlertCountCache: SettingStore,
    override val secretFontsLoader: FileSettings,
    override val secretColoursLoader: FileSettings
) : PostRepositoryApi {

    override suspend fun postToChat(
        chatId: String,
        group: Group?,
        userId: String,
        user: User2?,
        text: String?
    ): FeedItem {
        val input = PostToChatApi.Input(userId, chatId, text?.trim())
        // The user copy gets the group's joinedAt, or 0 when there is no group or no join time; a
        // null user stays null and is passed to withUser as null.
        val loggedInUser = user?.withDate(group?.joinedAt ?: 0)
        val response = postToChatApi.execute(input)
        // Fall back to the item itself when no secret code applies
        return response.item.withUser(loggedInUser).run {
            applySecretCode(this) ?: this
        }.also { item ->
            if (response.isNew) {
                // A new chat message goes into the Community feed keyed by the chat ID, not by the
                // user ID.
                feedCache.put(FeedsStateId(chatId, FeedPath.Community), item)
            }
        }
    }

    override suspend fun postComment(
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
    ): Post {
        val input = PostCommentApi.PostCommentInput(
            userId,
            feedItemId,
            containsPhoto,
            text?.trim(),
            imageData,
            sticker,
            stickerPositions,
            textOnImage
        )
        // Same join-date rule as in postToChat: no group gives 0.
        val loggedInUser = user?.withDate(group?.joinedAt ?: 0)
        val response = postCommentApi.execute(input)
        return response.post.withCommentUser(loggedInUser).also { item ->
            if (response.isNew) {
                // Comments are cached under the parent feed item's ID, so they are grouped by the
                // post they belong to.
                commentsCache.put(feedItemId, item)
            }
        }
    }

    override suspend fun postToFeed(
        userId: String,
        user: User2?,
        image: String,
        containsPhoto: Boolean,
        groupId: String?,
        description: String?,
        richContentId: String?,
        stickers: List<Media>
    ): FeedItem {
        val input =
            PostToFeedUseCase.Input(
                userId,
                image,
                containsPhoto,
                groupId,
                description?.trim(),
                stickers,
                richContentId
            )
        val response = postToFeedApi.execute(input)
        // Unlike chat and comments, there is no group join date here, so the user is attached as
        // given.
        return response.item.withUser(user).run {
            applySecretCode(this) ?: this
        }.also { item ->
            if (response.isNew) {
                // A new post goes into several cached feeds: Home and Profile keyed by the
                // author's ID, plus Community keyed by groupId when one is given. For example,
                // groupId "g1" gives three puts and a null groupId gives two.
                feedCache.put(FeedsStateId(userId, FeedPath.Home), item)
                feedCache.put(FeedsStateId(userId, FeedPath.Profile), item)
                if (groupId != null) {
                    feedCache.put(FeedsStateId(groupId, FeedPath.Community), item)
                }
            }
        }
    }

    override suspend fun moderateText(text: String, userId: String): String? {
        val response = textModerationApi.execute(TextModeration.Input(text, userId))
        // This can be null, and callers get that null unchanged.
        return response.filteredText
    }
}
