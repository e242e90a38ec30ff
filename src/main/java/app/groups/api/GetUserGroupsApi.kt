/*
 * Loads the groups a user belongs to. call rejects an empty user ID, builds a GET request on that
 * user's groups path, sends it through the Connection and returns the groups parsed from the
 * response.
 */
package app.groups.api

import app.alerts.model.Group
import app.alerts.model.GroupList
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

/**
 * API adapter that loads the groups a user belongs to.
 */
class GetUserGroupsApi(
  private val connection: Connection,
  private val parser: Parser<out GroupList>
) : UserGroupsApi {

  override suspend fun call(input: UserGroupsApi.UserGroupsInput): List<Group> {
    // Rejected before any request, since an empty ID would produce "/users//communities".
    if (input.userId.isEmpty()) throw MissingUserIdException()
    val request = UserGroupsRequest(input.userId)
    val responseString = connection.connect(request)

    return parser.parse(responseString).list()
  }

  /**
   * Takes only the user ID string, not the whole input, because the path needs nothing else.
   */
  internal class UserGroupsRequest(private val userId: String) : Connection.Request {
    override val method get() = Connection.RequestMethod.GET
    override val path get() = "/users/$userId/communities"
  }
}
