package app.user.api

import app.alerts.model.Feed
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class UpdateUserCoverImageWithEncodedImageApi(
    private val connection: Connection,
    private val imageParser: Parser<Feed>
) : ImageApi<UpdateUserCoverImageWithEncodedImageApi.Input> {

    /**
     * userId goes into the path, and encodedImage is sent unchanged under "imageData".
     */
    data class Input(val userId: String,
                     val encodedImage: String,
                     val containsPhoto: Boolean)

    data class Request(private val userId: String,
                       private val encodedImage: String,
                       private val containsPhoto: Boolean) : Connection.Request {

        override fun getMethod(): Connection.RequestMethod = Connection.RequestMethod.PUT

        override fun getPath(): String = "/users/$userId/profileBackground"

        override fun getBodyFields(): Map<String, Any> = mapOf(
            "imageData" to encodedImage,
            "containsPhoto" to containsPhoto)
    }

    /**
     * An empty userId throws before any request is made, and a null from connect or parse throws
     * the same. The parsed feed passes through mapResponse before it is returned.
     */
    @Throws(MissingUserIdException::class)
    override suspend fun call(input: Input): Feed = input
        .takeIf { it.userId.isNotEmpty() }
        ?.let { Request(it.userId, it.encodedImage, it.containsPhoto) }
        ?.let { connection.connect<String>(it) }
        ?.let { imageParser.parse(json = it) }
        ?.let { mapResponse(feed = it) }
        ?: throw MissingUserIdException()

    /**
     * Uses ImageApi's default mapping unchanged.
     */
    override fun mapResponse(feed: Feed): Feed = super.mapResponse(feed)
}
