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
     * The mapped sticker is nested in the body under "sticker", and the token is sent as a Bearer
     * Authorization header.
     */
    data class Request(private val userId: String,
                       private val token: String,
                       private val sticker: Map<String, Any>) : Connection.Request {

        override fun getMethod(): Connection.RequestMethod = Connection.RequestMethod.PUT

        override fun getPath(): String = "/users/$userId/profileImage"

        override fun getBodyFields(): Map<String, Any> = mapOf("sticker" to sticker)

        override fun getHeaders(): Map<String, String> = mapOf("Authorization" to "Bearer $token")
    }

    data class Input(val userId: String,
                     val token: String,
                     val sticker: Link)

    /**
     * An empty userId throws before the sticker is mapped or sent. A null from mapping, connect or
     * parse throws the same exception.
     */
    @Throws(MissingUserIdException::class)
    override suspend fun call(input: Input): Feed = input
        .takeIf { it.userId.isNotEmpty() }
        ?.let { stickerMapper.toMap(json = it.sticker) }
        ?.let { Request(input.userId, input.token, it) }
        ?.let { connection.connect<String>(it) }
        ?.let { imageParser.parse(json = it) }
        ?: throw MissingUserIdException()
}
