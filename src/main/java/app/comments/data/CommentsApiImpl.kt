/*
 * Loads one page of comments for a feed item. The input becomes a GET request, the JSON reply is
 * parsed, and the posts are joined with the users returned alongside them before the posts are
 * handed back.
 */
package app.comments.data

import app.alerts.model.Post
import app.alerts.model.PostResults
import app.alerts.model.toFeedWithUsers
import app.json2.Parser
import app.network2.Connection

class CommentsApiImpl(
  private val connection: Connection, private val parser: Parser<PostResults>
) : CommentListApi {

  override suspend fun execute(input: CommentListApi.Input): List<Post> {
    val request = Request(input.feedItemId, input.limit, input.forward, input.lastId)
    val json = connection.connect(request)
    val output = parser.parse(json)
    return output.posts.toFeedWithUsers(output.users).posts
  }

  data class Request(
    private val feedItemId: String,
    private val limit: Int,
    private val forward: Boolean,
    private val lastId: String?,
  ) : Connection.Request {
    override val method = Connection.RequestMethod.GET
    override val path = "/feedItems/$feedItemId/comments"
    override val parameters: Map<String, Any>
      get() = buildMap {
        put("limit", limit)
        put("forward", forward)
        // lastId is added only when it is set, so a null lastId leaves the parameter out instead
        // of sending an empty value.
        if (lastId != null) put("lastId", lastId)
      }
  }
}
