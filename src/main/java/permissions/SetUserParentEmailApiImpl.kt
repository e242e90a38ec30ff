/*
 * Sends a user's parent email and permissions as a PUT request to the user's permissions path. A
 * failed request is rethrown, as a ParsedErrorException where the error parser can read its
 * message.
 */
package permissions

import app.apierrors.ParsedErrorException
import app.errors.MissingUserIdException
import app.feeditem.model.FeedItemMeta
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.RequestMethod
import app.network2.Connection.RequestMethod.PUT

class SetUserParentEmailApiImpl(
  private val connection: Connection,
  errorParser: Parser<out FeedItemMeta>
) :
  SetUserParentEmailApi {
  /**
   * The cast lets a parser of any FeedItemMeta subtype be stored as Parser<FeedItemMeta>.
   */
  @Suppress("UNCHECKED_CAST")
  private val errorParser: Parser<FeedItemMeta> = errorParser as Parser<FeedItemMeta>

  override suspend fun execute(input: SetUserParentEmailApi.SetUserParentEmailInput) {
    if (input.userId.isEmpty()) throw MissingUserIdException()
    try {
      connection.connect(SetUserParentEmailRequest(input))
    } catch (error: Throwable) {
      // Rethrow as a parsed API error when the failure message can be parsed
      throw error.message?.let {
        try {
          val parsedError = errorParser.parse(it)
          ParsedErrorException(parsedError)
        } catch (_: Throwable) {
          // An unparseable message rethrows the original error unchanged, as a null message does.
          error
        }
      } ?: error
    }
  }

  data class SetUserParentEmailRequest(val input: SetUserParentEmailApi.SetUserParentEmailInput) :
    Connection.Request {
    override val method: RequestMethod = PUT
    override val path: String = "/users/${input.userId}/permissions"

    /**
     * A null parentEmail leaves that key out, so the body then holds only permissions.
     */
    override val bodyFields: Map<String, Any> = listOfNotNull<Pair<String, Any>>(
      input.parentEmail?.let { "parentEmail" to it },
      "permissions" to input.permissions
    ).toMap()

    override fun toString() = "Request(input=$input)"
  }
}
