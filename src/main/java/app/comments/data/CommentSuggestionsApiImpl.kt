/*
 * Fetches comment suggestion strings by sending one fixed GET request through the connection and
 * parsing the JSON reply into its suggestions list.
 */
package app.comments.data

import app.alerts.model.StringList
import app.json2.Parser
import app.network2.Connection

class CommentSuggestionsApiImpl(
  private val connection: Connection, private val parser: Parser<StringList>
) : StringListApi {

  override suspend fun execute(input: Unit): List<String> {
    val json = connection.connect(CommentSuggestionsRequest)
    return parser.parse(json).suggestions()
  }

  /**
   * A stateless singleton, so every call sends the same request with no parameters or body.
   */
  object CommentSuggestionsRequest : Connection.Request {
    override val method = Connection.RequestMethod.GET
    override val path = "/config/JWMSuggestions"
  }
}
