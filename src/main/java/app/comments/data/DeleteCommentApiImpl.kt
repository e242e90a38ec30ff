/*
 * Deletes a comment for a user by posting the comment id to that user's deleteComment path. The
 * reply is not used.
 */
package app.comments.data

import app.errors.MissingUserIdException
import app.network2.Connection

class DeleteCommentApiImpl(private val connection: Connection) : DeleteCommentApi {

  override suspend fun execute(input: DeleteCommentApi.Input) {
    // An empty user id would give the path "/users//deleteComment", so the call fails here before
    // any network request is made.
    if (input.userId.isEmpty()) throw MissingUserIdException()
    connection.connect(Request(input.userId, input.commentId))
  }

  data class Request(
    private val userId: String,
    private val commentId: String,
  ) : Connection.Request {
    override val method = Connection.RequestMethod.POST
    override val path = "/users/$userId/deleteComment"
    override val bodyFields: Map<String, Any> = mapOf("commentId" to commentId)
  }
}
