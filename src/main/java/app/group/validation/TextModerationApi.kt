/*
 * Sends text as a POST body to a precheck path built from the user id, then parses the connection
 * result into a TitleHolder.
 */
package app.group.validation

import app.alerts.model.TitleHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class TextModerationApi(
  private val connection: Connection,
  private val parser: Parser<TitleHolder>,
) : TextModeration {
  override suspend fun execute(input: TextModeration.Input): TitleHolder {
    val userId: String = input.userId
    // An empty id would produce the path /users//precheckText, so it is rejected before any
    // request is made.
    if (userId.isNullOrEmpty()) {
      throw MissingUserIdException()
    }
    val connect = connection.connect(Request(input.text, userId))
    return parser.parse(connect)
  }

  data class Request(val text: String, val userId: String) : Connection.Request {
    override val method = Connection.RequestMethod.POST
    override val path: String = "/users/$userId/precheckText"
    override val bodyFields: Map<String, Any> = mapOf("text" to text)
  }
}
