/*
 * Uploads an encoded image as a user's profile image with a PUT, then parses the response into a
 * Feed. The call rejects an empty user id before connecting. The parsed Feed must then pass
 * ImageApi.requireImage, so a response with neither imageSrc nor sticker fails with
 * IllegalStateException.
 */
package app.user.api

import app.alerts.model.Feed
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class UpdateUserAvatarApi(
    private val connection: Connection,
    private val imageParser: Parser<Feed>
) : ImageApi<UpdateUserAvatarApi.Input> {
    data class Request(
        private val userId: String,
        private val encodedImage: String,
        private val containsPhoto: Boolean
    ) : Connection.Request {
        override val method = Connection.RequestMethod.PUT
        override val path = "/users/$userId/profileImage"
        override val bodyFields = mapOf<String, Any>(
            "imageData" to encodedImage,
            "containsPhoto" to containsPhoto
        )
    }

    /**
     * The steps run in order: check the id, connect, parse, verify. Errors from connecting or
     * parsing propagate without being wrapped.
     */
    override suspend fun call(input: Input): Feed {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        return requireImage(
            imageParser.parse(
                connection.connect(
                    Request(
                        input.userId,
                        input.encodedImage,
                        input.containsPhoto
                    )
                )
            )
        )
    }

    data class Input(
        val userId: String,
        val encodedImage: String,
        val containsPhoto: Boolean
    )
}
