/*
 * Sends a new comment to the server and returns the parsed post. execute checks the user id and
 * copies the input into a Request, turning the sticker into a map through the injected
 * MapConverter. It hands the Request to the Connection, parses the response with the Parser and
 * passes the result through withFeedItemId with the input's feed item id. Request supplies the
 * POST method, a path holding the user id, and a body map built once when the Request is
 * constructed.
 */
package app.comments.data

import app.alerts.model.Attachment
import app.alerts.model.Media
import app.alerts.model.PostWrapper
import app.alerts.model.withFeedItemId
import app.errors.MissingUserIdException
import app.json2.MapConverter
import app.json2.Parser
import app.network2.Connection
import app.util.url.encodeSpaces

class PostCommentApiImpl(private val connection: Connection,
                         private val mapper: MapConverter<in Attachment>,
                         private val parser: Parser<out PostWrapper>)
    : PostCommentApi {

    override suspend fun execute(input: PostCommentApi.PostCommentInput): PostWrapper {
        // An empty userId fails here, before any request is built or sent.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        val request = Request(userId = input.userId,
                              feedItemId = input.feedItemId,
                              text = input.text,
                              imageData = input.imageData,
                              containsPhoto = input.containsPhoto,
                              stickerMap = input.sticker?.let { mapper.toMap(it) },
                              stickerPosition = input.stickerPositions,
                              textOnImage = input.textOnImage)
        val response = connection.connect(request)
        val data = parser.parse(response)
        return data.withFeedItemId(input.feedItemId)
    }

    data class Request(val userId: String,
                       val feedItemId: String,
                       val text: String?,
                       val imageData: String?,
                       val containsPhoto: Boolean,
                       val stickerMap: Map<String, Any?>?,
                       val stickerPosition: List<Media>,
                       val textOnImage: List<String>?)
        : Connection.Request {

        override val method: Connection.RequestMethod = Connection.RequestMethod.POST

        override val path: String = "/users/$userId/comment"

        // Optional fields are left out of the body when they are null or empty.
        override val bodyFields: Map<String, Any> = listOfNotNull<Pair<String, Any>>(
            "feedItemId" to feedItemId,
            "containsPhoto" to containsPhoto,
            text?.let { "text" to it },
            imageData?.let { "imageData" to it },
            stickerMap?.let { "sticker" to it },
            if (stickerPosition.isNotEmpty()) {
                "stickerPositions" to stickerPosition.map {
                    // Each Media placement becomes a nested map, and its two corners become maps
                    // with x and y. stickerUrl has its spaces encoded, while the other fields pass
                    // through unchanged.
                    mapOf("zOrder" to it.zOrder,
                          "rotationDegrees" to it.rotationDegrees,
                          "stickerId" to it.stickerId,
                          "stickerPackName" to it.stickerPackName,
                          "stickerUrl" to it.stickerUrl.encodeSpaces(),
                          "giphyId" to it.giphyId,
                          "topLeft" to mapOf("x" to it.topLeft.x,
                                             "y" to it.topLeft.y),
                          "bottomRight" to mapOf("x" to it.bottomRight.x,
                                                 "y" to it.bottomRight.y))
                }
            } else {
                // listOfNotNull drops this null, so an empty placement list sends no
                // stickerPositions key; textOnImage below is left out only when null, so an empty
                // list is still sent.
                null
            },
            textOnImage?.let { "textOnImage" to it }
        ).toMap()
    }
}
