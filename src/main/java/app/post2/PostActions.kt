package app.post2

import app.alerts.model.Attachment
import app.alerts.model.Media
import app.alerts.model.NameValue

/**
 * Actions that post or send items somewhere.
 *
 * This interface provides an api to send or upload comments and various media to various places.
 */
interface PostActions {

    /**
     * A listener for the host of this interface, so it may be notified of any host specific events.
     *
     */
    interface Listener {

        /**
         * Clients need to inform any listeners they receive a [Listener] of any cancellation requests
         * made against this interface (and all its implementations).
         */
        fun onCancel()

        /**
         * A way this can receive some callbacks.
         *
         */
        interface Callback {


            /**
             * A method for adding a callback.
             *
             * A single argument is passed in as a callback that any implementer of this  may then
             * either dispose of, or use as they see fit.
             *
             * @param callback the callback to use.
             */
            fun onResult(callback: (String) -> Unit)
        }
    }


    /**
     * Cancels posting: notifies the registered listener and resets the post state.
     */
    fun cancel()


    /**
     * Send a message to a chat.
     *
     * Implementations should make the assumption I do not know any other details about chat the message
     * is being sent to.
     *
     * @param chatId the id of the chat to send the message to.
     * @param text the text of the message.
     */
    fun postToChat(chatId: String, text: String)

    /**
     * Post a text based comment
     *
     *
     * @param feedItemId the id to send it to.
     * @param groupId the groupId of the chat it belongs to.
     * @param text the message contents.
     */
    fun postTextComment(feedItemId: String, groupId: String?, text: String)

    /**
     * Uploads a post to the feed.
     *
     * Implementations must create add the given text with the proper font, along with the given
     * image and stickers.
     *
     * @param base64Image the base64 encoded image to upload with the post.
     * @param text the text to post.
     * @param isPublic whether the post is public.
     * @param font the font to use for the text, in its String representation.
     * @param media the stickers used in the post, reported as used once the post is made.
     * @param animatedStickers the animated stickers included in the post.
     * @param communityId the id of the community this post is to be posted in.
     */
    fun postToFeed(
        base64Image: String,
        text: String?,
        isPublic: Boolean,
        font: String?,
        media: List<NameValue>?,
        animatedStickers: List<Media>,
        communityId: String?,
    )

    /**
     * Adds an error callback to the current state that will be notified whenever a post is made
     * to the current chat or feed.
     *
     * A single argument is passed in that can either be null, to represent no error, or the [Throwable]
     * that has happened.
     *
     * @param callback the callback to invoke when a new post has completed, either successfully
     * or not.
     */
    fun addMiddleware(callback: (Throwable?) -> Unit)

    /**
     * Sets the callback invoked when a comment has been posted, with null on success or the
     * [Throwable] that has happened.
     *
     * @param callback the callback to invoke when a comment has completed.
     */
    fun setErrorCallback(callback: (Throwable?) -> Unit)

    /**
     * Post an image comment.
     *
     * @param feedItemId the id ot the feed item to post it to.
     * @param groupId the group thi feed item is in, null when it is in none.
     * @param base64Image the base64 encoded image we are posting.
     * @param liked whether to automatically like the comment.
     * @param stickers the list of stickers that are included inside this comment
     * @param textOnImage the list of strings that are included in the image if any.
     */
    fun postImageComment(
        feedItemId: String,
        groupId: String?,
        base64Image: String,
        liked: Boolean,
        stickers: List<Media>,
        textOnImage: List<String>?,
    )

    /**
     * Registers an interface on this post2 object. See [Listener] for more information.
     *
     *
     * @param listener the listener to register.
     */
    fun setListener(listener: Listener?)

    /**
     * Stops listening for any updates or anything else that might pop up
     */
    fun stop()

    /**
     * Sends a sticker on its own as part of a comment to the given item.
     *
     *
     * @param feedItemId the feed item to comment on.
     * @param groupId the group this comment is part of.
     * @param sticker the sticker to send.
     */
    fun postStickerComment(feedItemId: String, groupId: String?, sticker: Attachment)
}
