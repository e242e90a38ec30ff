/*
 * Sets a user's profile image to a sticker. call converts the Link sticker into a map with
 * stickerMapper and builds a PUT to the user's profileImage path with that map in the body. It
 * then sends the request and parses the reply as a Feed.
 */
package app.user.api

import app.alerts.model.Feed
import app.alerts.model.Link
import app.errors.MissingUserIdException
import app.json2.MapConverter
import app.json2.Parser
import app.network2.Connection

class UpdateUserAvatarWithStickerApi(
    private val connection: Connection,
    private val stickerMapper: MapConverter<Link>,
    private val imageParser: Parser<Feed>
) : ImageApi<UpdateUserAvatarWithStickerApi.Input> {

    /**
     * The token goes out as a Bearer Authorization header, and the sticker map is nested under the
     * "sticker" body key.
     */
    data class Request(private val userId: String,
                       private val token: String,
                       private val sticker: Map<String, Any?>) : Connection.Request {

        override val method: Connection.RequestMethod get() = Connection.RequestMethod.PUT

        override val path: String get() = "/users/$userId/profileImage"

        override val bodyFields: Map<String, Any> get() = mapOf("sticker" to sticker)

        override val headers: Map<String, String> get() = mapOf("Authorization" to "Bearer $token")
    }

    data class Input(val userId: String,
                     val token: String,
                     val sticker: Link)

    /**
     * An empty userId throws before the sticker is converted. Unlike the cover-image call, the
     * parsed Feed is returned without passing through requireImage.
     */
    @Throws(MissingUserIdException::class)
    override suspend fun call(input: Input): Feed = input
        .takeIf { it.userId.isNotEmpty() }
        ?.let { stickerMapper.toMap(model = it.sticker) }
        ?.let { Request(input.userId, input.token, it) }
        ?.let { connection.connect(it) }
        ?.let { imageParser.parse(data = it) }
        ?: throw MissingUserIdException()
}
