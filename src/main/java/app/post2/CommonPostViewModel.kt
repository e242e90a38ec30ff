/*
 * Turns post requests into store actions and repository calls for comments, chat messages and feed
 * posts. Each path reads the current user, then launches a coroutine on the given scope and
 * context that calls the repository and dispatches the result, or the failure, to the Redux-style
 * store. Comments go through doPostComment. It dispatches a pending Submit.Add under a temporary
 * id, then Success or Error under that same id, and reports to errorCallback. Chat and feed posts
 * instead dispatch FeedEvent2.AddItem or FailureEvent, which ErrorMiddleware maps to its callback
 * once addMiddleware has installed it.
 */
package app.post2

import app.alerts.model.Attachment
import app.alerts.model.Media
import app.alerts.model.NameValue
import app.alerts.query.FeedSelectors
import app.copy.withText
import app.post.PostRepositoryApi
import app.redux.Middleware
import app.secretcode.SecretCodeParser
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.MainState
import app.state3.CommentAction
import app.state3.EditAction
import app.state3.FeedEvent2
import app.state3.SetupEvent
import app.state3.StickerEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import redux.Action
import text.TextUtils

class CommonPostViewModel(
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val calendarUtils: CalendarUtils,
    private val postRepository: PostRepositoryApi,
    private val secretCodesRepository: SecretCodeParser,
) : PostActions {

    /**
     * Sees every action passing through the store. AddItem becomes a null (success) callback and
     * FailureEvent passes its error on. Every other action is ignored.
     */
    private class ErrorMiddleware(private val callback: (Throwable?) -> Unit) : Middleware<MainState> {

        override fun handle(state: MainState, action: Action) {
            when (action) {
                is FeedEvent2.AddItem -> {
                    callback(null)
                }
                is FeedEvent2.FailureEvent -> {
                    callback(action.error)
                }
            }
        }
    }

    /**
     * Created on the first addMiddleware call and reused after that, so a later call keeps the
     * first callback. stop removes this same instance from the store.
     */
    private var middleware: ErrorMiddleware? = null
    /**
     * Read by doPostComment only when its coroutine finishes, so calling stop before then means
     * that post's result is not reported.
     */
    private var errorCallback: ((Throwable?) -> Unit)? = null
    private var listener: PostActions.Listener? = null

    /**
     * Every comment method funnels here, setting only its own arguments and leaving the rest at
     * their defaults. The liked flag is sent to the repository as containsPhoto.
     */
    private fun doPostComment(
        feedItemId: String,
        groupId: String?,
        imageData: String? = null,
        text: String? = null,
        liked: Boolean = false,
        sticker: Attachment? = null,
        stickers: List<Media> = emptyList(),
        textOnImage: List<String>? = null,
    ) {
        val userId = query.currentUserId
        // With no current user id, nothing is dispatched and no callback runs.
        if (userId.isEmpty())
            return
        val user = query.currentUserSettings ?: return
        val group = query.findItemById(groupId)?.group
        // Built from the current millisecond, e.g. 12345 gives "temp-comment-12345". Two comments
        // started in the same millisecond share an id.
        val tempCommentId = "temp-comment-${calendarUtils.getCurrentTimeMillis()}"
        scope.launch(context) {
            try {
                // Parsed first so its keys can be stripped from the text shown and its colour and
                // font applied. A parse failure lands in the catch block and dispatches Error.
                val secretCode = secretCodesRepository.parseSecretCode(text ?: "")
                // Dispatched before the network call, so the comment appears under tempCommentId
                // while the post is in flight.
                store.dispatch(
                    CommentAction.Submit.Add(
                        userId = userId,
                        tempCommentId = tempCommentId,
                        feedItemId = feedItemId,
                        text = text?.let { TextUtils.removeWords(it, secretCode.keys, true) },
                        backgroundColour = secretCode.colour,
                        font = secretCode.font,
                        imageData = imageData,
                        sticker = sticker,
                        stickerPositions = stickers,
                        textOnImage = textOnImage,
                    )
                )
                // The repository receives the text only trimmed, with the secret-code keys still
                // in it. The keys are removed from the returned message's text before Success is
                // dispatched.
                val message = postRepository.postComment(
                    userId = userId,
                    user = user,
                    group = group,
                    feedItemId = feedItemId,
                    containsPhoto = liked,
                    text = text?.normalizeText(),
                    imageData = imageData,
                    sticker = sticker,
                    stickerPositions = stickers,
                    textOnImage = textOnImage.orEmpty(),
                ).let { it.withText(it.text?.let { TextUtils.removeWords(it, secretCode.keys, true) }) }
                store.dispatch(
                    CommentAction.Submit.Success(
                        userId = userId,
                        tempCommentId = tempCommentId,
                        feedItemId = feedItemId,
                        comment = message,
                        backgroundColour = secretCode.colour,
                        font = secretCode.font,
                    )
                )
                // Sticker usage is reported only after the post has succeeded; a failure skips it.
                sticker?.let { dispatchSticker(feedItemId, it) }
                dispatchStickers(feedItemId, stickers)
                errorCallback?.invoke(null)
            } catch (t: Throwable) {
                // Carries the same tempCommentId as the earlier Add, so the pending comment can be
                // matched to its failure.
                store.dispatch(
                    CommentAction.Submit.Error(
                        tempCommentId = tempCommentId,
                        feedItemId = feedItemId,
                        error = t,
                    )
                )
                errorCallback?.invoke(t)
            }
        }
    }

    /**
     * Trims; text that is empty after trimming becomes null, e.g. "   " gives null.
     */
    private fun String?.normalizeText() = this?.trim()?.ifEmpty { null }

    override fun addMiddleware(callback: (Throwable?) -> Unit) {
        // Each call adds the cached instance to the store again, even if it was added before.
        val middlewareUnwrapped = middleware ?: ErrorMiddleware(callback).also { middleware = it }
        store.addMiddleware(middlewareUnwrapped)
    }


    override fun cancel() {
        // The listener, if any, hears the cancel before the post state is reset; with no listener
        // only the reset happens.
        currentListener()?.apply { onCancel() }
        dispatchReset()
    }

    override fun postImageComment(
        feedItemId: String,
        groupId: String?,
        base64Image: String,
        liked: Boolean,
        stickers: List<Media>,
        textOnImage: List<String>?,
    ) {
        doPostComment(
            feedItemId = feedItemId,
            groupId = groupId,
            liked = liked,
            imageData = base64Image.replaceNewlinesWithEmpty(),
            stickers = stickers,
            textOnImage = textOnImage,
        )
    }

    override fun postStickerComment(
        feedItemId: String,
        groupId: String?,
        sticker: Attachment,
    ) {
        doPostComment(
            feedItemId = feedItemId,
            groupId = groupId,
            sticker = sticker,
        )
    }


    override fun postTextComment(
        feedItemId: String,
        groupId: String?,
        text: String,
    ) {
        doPostComment(
            feedItemId = feedItemId,
            groupId = groupId,
            text = text,
        )
    }

    override fun postToChat(
        chatId: String,
        text: String,
    ) {
        // Skips silently when no user is signed in or the user settings are missing.
        if (query.currentUserId.isEmpty())
            return
        val userId = query.currentUserId
        val user = query.currentUserSettings ?: return
        val group = query.findItemById(chatId)?.group
        scope.launch(context) {
            try {
                // Dispatched before the network call, stamped with the current time.
                store.dispatch(EditAction.SubmitEdit(text, calendarUtils.getCurrentTimeMillis()))
                val chat = postRepository.postToChat(
                    chatId = chatId,
                    group = group,
                    userId = userId,
                    user = user,
                    text = text.normalizeText(),
                )
                // Success and failure are reported only through store actions, so errorCallback is
                // not called here; ErrorMiddleware sees these actions if it is installed.
                store.dispatch(FeedEvent2.AddItem(FeedsStateId(chatId, FeedPath.Community), chat))
            } catch (t: Throwable) {
                store.dispatch(FeedEvent2.FailureEvent(t))
            }
        }
    }

    override fun postToFeed(
        base64Image: String,
        text: String?,
        isPublic: Boolean,
        font: String?,
        media: List<NameValue>?,
        animatedStickers: List<Media>,
        communityId: String?,
    ) {
        if (query.currentUserId.isEmpty())
            return
        val userId = query.currentUserId
        val user = query.currentUserSettings ?: return
        scope.launch(context) {
            try {
                val image = base64Image.replaceNewlinesWithEmpty()
                // isPublic is sent as containsPhoto and font as richContentId.
                val feedItem = postRepository.postToFeed(
                    userId = userId,
                    user = user,
                    image = image,
                    containsPhoto = isPublic,
                    groupId = communityId,
                    description = text?.normalizeText(),
                    richContentId = font,
                    stickers = animatedStickers,
                )
                // Usage is reported under the id the server returned, so it waits for the post to
                // succeed.
                media?.apply { dispatchMedia(feedItem.id, this) }
                dispatchStickers(feedItem.id, animatedStickers)
                // The post is always added to the user's home feed. When communityId is set it is
                // also added to that community's feed, so ErrorMiddleware's callback fires twice
                // for one post.
                store.dispatch(FeedEvent2.AddItem(FeedsStateId(userId, FeedPath.Home), feedItem))
                if (communityId != null) {
                    store.dispatch(
                        FeedEvent2.AddItem(
                            FeedsStateId(
                                communityId,
                                FeedPath.Community
                            ), feedItem
                        )
                    )
                }
            } catch (t: Throwable) {
                store.dispatch(FeedEvent2.FailureEvent(t))
            }
        }
    }

    override fun setErrorCallback(callback: (Throwable?) -> Unit) {
        errorCallback = callback
    }

    override fun setListener(listener: PostActions.Listener?) {
        this.listener = listener
    }

    fun currentListener(): PostActions.Listener? = listener

    override fun stop() {
        // Clears errorCallback and the listener and detaches the middleware. The cached middleware
        // is kept, so a later addMiddleware re-adds it with its first callback.
        errorCallback = null
        setListener(null)
        middleware?.apply {
            store.removeMiddleware(this)
        }
    }

    /**
     * Removes only "\n", so a "\r" inside the text stays, e.g. "ab\r\ncd" gives "ab\rcd".
     */
    private fun String.replaceNewlinesWithEmpty() = replace("\n", "").trim()

    private fun dispatchReset() {
        store.dispatch(SetupEvent.EmptySetupEvent)
    }

    private fun dispatchMedia(feedItemId: String, media: List<NameValue>) {
        // Dispatches one StickersUsed per entry, with no check on its fields.
        media.forEach {
            store.dispatch(
                StickerEvent.StickersUsed(
                    feedItemId = feedItemId,
                    stickerId = it.stickerId,
                    stickerPackName = it.stickerPackName
                )
            )
        }
    }

    private fun dispatchSticker(feedItemId: String, sticker: Attachment) {
        store.dispatch(
            StickerEvent.StickersUsed(
                feedItemId = feedItemId,
                stickerId = sticker.stickerId,
                stickerPackName = sticker.stickerPackName
            )
        )
    }

    private fun dispatchStickers(feedItemId: String, stickers: List<Media>) {
        stickers.forEach {
            val stickerId = it.stickerId
            val stickerPackName = it.stickerPackName
            // Entries missing either the sticker id or the pack name are skipped without being
            // reported.
            if (stickerId != null && stickerPackName != null) {
                store.dispatch(
                    StickerEvent.StickersUsed(
                        feedItemId = feedItemId,
                        stickerId = stickerId,
                        stickerPackName = stickerPackName
                    )
                )
            }
        }
    }
}
