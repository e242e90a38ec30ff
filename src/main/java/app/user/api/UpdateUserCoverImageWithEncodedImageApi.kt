/*
 * Replaces a user's profile background with an image sent as an encoded string. call puts the
 * image data and the containsPhoto flag in a PUT body for the user's profileBackground path and
 * sends it. It then parses the reply as a Feed and runs that Feed through requireImage before
 * returning it.
 */
package app.user.api

import app.alerts.model.Feed
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class UpdateUserCoverImageWithEncodedImageApi(
    private val connection: Connection,
    private val imageParser: Parser<Feed>
) : ImageApi<UpdateUserCoverImageWithEncodedImageApi.Input> {

    data class Input(val userId: String,
                     val encodedImage: String,
                     val containsPhoto: Boolean)

    data class Request(private val userId: String,
                       private val encodedImage: String,
                       private val containsPhoto: Boolean) : Connection.Request {

        override val method: Connection.RequestMethod get() = Connection.RequestMethod.PUT

        override val path: String get() = "/users/$userId/profileBackground"

        /**
         * Both fields are always sent, and containsPhoto goes as a Boolean value, not as text.
         */
        override val bodyFields: Map<String, Any> get() = mapOf(
            "imageData" to encodedImage,
            "containsPhoto" to containsPhoto)
    }

    /**
     * An empty userId throws before any request is made, and a null from connect or parse throws
     * the same. The parsed feed passes through requireImage before it is returned.
     */
    @Throws(MissingUserIdException::class)
    override suspend fun call(input: Input): Feed = input
        .takeIf { it.userId.isNotEmpty() }
        ?.let { Request(it.userId, it.encodedImage, it.containsPhoto) }
        ?.let { connection.connect(it) }
        ?.let { imageParser.parse(data = it) }
        ?.let { requireImage(it) }
        ?: throw MissingUserIdException()

    /**
     * Calls ImageApi's own requireImage and returns its result unchanged, so the check is the same
     * one the interface defines.
     */
    override fun requireImage(image: Feed): Feed = super.requireImage(image)
}
