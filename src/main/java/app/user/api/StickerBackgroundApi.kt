/*
 * Sets a user's feed background to a sticker. The sticker link is turned into a map, wrapped in a
 * PUT request for that user, sent over the connection, and the reply is parsed into a feed.
 * execute only forwards to updateFeedBackground, so both entry points behave the same.
 */
package app.user.api

import app.alerts.model.Feed
import app.alerts.model.Link
import app.errors.MissingUserIdException
import app.json2.MapConverter
import app.json2.Parser
import app.network.SuspendUseCase
import app.network2.Connection

class StickerBackgroundApi(
    private val connection: Connection,
    private val stickerMapper: MapConverter<Link>,
    private val imageParser: Parser<Feed>
) : SuspendUseCase<StickerBackgroundApi.Input, Feed> {
    data class Input(val userId: String, val sticker: Link)

    override suspend fun execute(input: Input): Feed =
        updateFeedBackground(input)

    suspend fun updateFeedBackground(input: Input): Feed {
        /**
         * The check runs before the sticker is converted, so an empty id never reaches the mapper
         * or the network.
         */
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }
        val sticker = stickerMapper.toMap(input.sticker)
        return Request(
            userId = input.userId,
            sticker = sticker
        )
            .let { connection.connect(it) }
            .let { imageParser.parse(it) }
    }

    data class Request(
        val userId: String,
        val sticker: Map<String, Any?>
    ) : Connection.Request {
        override val path: String = "/users/$userId/feedBackground"
        override val method = Connection.RequestMethod.PUT
        /**
         * The body always reports containsPhoto as false and nests the converted sticker map under
         * sticker.
         */
        override val bodyFields: Map<String, Any> =
            mapOf("containsPhoto" to false, "sticker" to sticker)
    }
}
