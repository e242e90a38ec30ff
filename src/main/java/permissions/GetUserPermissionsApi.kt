/*
 * Fetches a user's permissions with a GET request built from the input, passes the connection's
 * response to the parser and returns the resulting ParentalControlFlags.
 */
package permissions

import app.errors.MissingUserIdException
import app.network2.Connection
import app.network2.Connection.RequestMethod
import app.network2.Connection.RequestMethod.GET
import app.parentalcontrol.flags.ParentalControlFlags
import app.parsers.UserPermissionsParser

class GetUserPermissionsApi(
  private val connection: Connection,
  private val parser: UserPermissionsParser) :
  UserPermissionsApi {

  override suspend fun execute(input: UserPermissionsApi.Input): ParentalControlFlags {
    // An empty user id throws before any request is built or sent.
    if (input.userId.isEmpty()) throw MissingUserIdException()
    return parser.parse(connection.connect(GetPermissionsRequest(input)))
  }

  data class GetPermissionsRequest(val input: UserPermissionsApi.Input) : Connection.Request {
    override val method: RequestMethod = GET
    /**
     * For user id "42" the path is /users/42/permissions.
     */
    override val path: String = "/users/${input.userId}/permissions"

    override fun toString() = "Request(input=$input)"
  }
}
