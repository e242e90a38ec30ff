/*
 * Posts a username to a fixed checkUsername path and parses the connection result into a
 * NameCheck. Unlike text moderation, it neither needs nor checks a user id.
 */
package app.group.validation

import app.alerts.model.NameCheck
import app.json2.Parser
import app.network2.Connection

class UsernameModerationApi(
  private val connection: Connection,
  private val parser: Parser<NameCheck>,
) : UsernameModeration {
  override suspend fun execute(input: String): NameCheck {
    val connect = connection.connect(Request(input))
    return parser.parse(connect)
  }

  data class Request(val username: String) : Connection.Request {
    override val method = Connection.RequestMethod.POST
    override val path: String = "/users/checkUsername"
    /**
     * The username travels only in the body and never in the path.
     */
    override val bodyFields: Map<String, Any> = mapOf("username" to username)
  }
}
