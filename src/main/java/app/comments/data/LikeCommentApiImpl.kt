/*
 * Likes a comment for a user by posting the input's body, serialized as JSON, to that user's
 * likeComment path. Nothing from the reply is returned.
 */
package app.comments.data

import app.errors.MissingUserIdException
import app.network2.Connection
import com.mivolor.pj.mobile.common.shared.apis.usecases.comments.LikeCommentApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class LikeCommentApiImpl(private val connection: Connection) : LikeCommentApi {

  override suspend fun execute(input: LikeCommentApi.Input) {
    if (input.userId.isEmpty()) throw MissingUserIdException()
    connection.connect(Request(input))
  }

  data class Request(private val input: LikeCommentApi.Input) : Connection.Request {
    override val path = "/users/${input.userId}/likeComment"
    override val method = Connection.RequestMethod.POST
    /**
     * Encoded with the default Json instance when the request is built, so an encoding error is
     * thrown inside execute before connect runs.
     */
    override val body = Json.encodeToString(input.body)
  }
}
