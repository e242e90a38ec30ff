/*
 * Sends a user's new feed post to the server and returns the created entry as a FeedEntry. execute
 * rejects an empty user id, copies the input into a private Request that supplies the method, path
 * and body fields, passes it to the connection and hands the response to the parser. The Request
 * builds its body map once, when it is constructed.
 */
package app.feed.post

import app.alerts.model.FeedEntry
import app.alerts.model.Media
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.RequestMethod.POST
import app.util.url.encodeSpaces

class PostToFeedApi(
    private val connection: Connection,
    parser: Parser<out FeedEntry>
) : PostToFeedUseCase {

    /**
     * The cast narrows the out-projected parser to Parser<FeedEntry> so parse returns a FeedEntry.
     * Generics are erased, so it is not checked at runtime.
     */
    private val parser: Parser<FeedEntry> = parser as Parser<FeedEntry>

    override suspend fun execute(input: PostToFeedUseCase.Input): FeedEntry {
        // Checked before any request is built, since an empty id would produce the path
        // /users//postToFeed.
        if (input.userId.isEmpty()) throw MissingUserIdException()

        val request = Request(
            userId = input.userId,
            communityId = input.communityId,
            image = input.imageString,
            containsPhoto = input.containsPhoto,
            text = input.text,
            stickers = input.stickers,
            richContentId = input.richContentId
        )
        val response = connection.connect(request)
        return parser.parse(response)
    }

    private data class Request(
        private val userId: String,
        private val communityId: String?,
        private val image: String,
        private val containsPhoto: Boolean,
        private val text: String?,
        private val stickers: List<Media>,
        private val richContentId: String?
    ) : Connection.Request {

        override val method = POST
        override val path = "/users/$userId/postToFeed"
        // entries without a value are left out
        private val params = listOf(
            "imageData" to image,
            "containsPhoto" to containsPhoto,
            communityId?.let { "communityId" to it },
            richContentId?.let { "richContentId" to it },
            text?.let { "text" to it },
            if (stickers.isNotEmpty()) {
                // Each sticker becomes its own nested map. The map type allows null values, and
                // filterNotNull below drops only whole absent pairs, so nulls inside a sticker map
                // are kept.
                val results: MutableList<Any> = mutableListOf()
                stickers.forEach {
                    val map: Map<String, Any?> = mapOf(
                        "zOrder" to it.zOrder,
                        "rotationDegrees" to it.rotationDegrees,
                        "stickerId" to it.stickerId,
                        "stickerPackName" to it.stickerPackName,
                        "stickerUrl" to it.stickerUrl.encodeSpaces(),
                        "giphyId" to it.giphyId,
                        "topLeft" to mapOf(
                            "x" to it.topLeft.x,
                            "y" to it.topLeft.y
                        ),
                        "bottomRight" to mapOf(
                            "x" to it.bottomRight.x,
                            "y" to it.bottomRight.y
                        )
                    )
                    results.add(map)
                }
                "stickerPositions" to results
            } else null
        ).filterNotNull().toMap()

        /**
         * params is evaluated once, at construction. For example, with text = null, no
         * communityId, no richContentId and no stickers, the body holds only imageData and
         * containsPhoto.
         */
        override val bodyFields: Map<String, Any> get() = params
    }
}
