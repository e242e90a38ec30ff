/*
 * Loads one page of a group's members. call checks the group ID, builds a GET request whose
 * optional lastId cursor selects the page, sends it through the Connection and parses the response
 * string into a UserPage.
 */
package app.groups.api

import app.alerts.model.UserPage
import app.errors.MissingGroupIdException
import app.json2.Parser
import app.network2.Connection

/**
 * API adapter that loads group members for a group ID.
 */
class GetGroupMembersApi(
  private val connection: Connection,
  private val parser: Parser<out UserPage>
) : GroupPageLoader {

  override suspend fun call(input: GroupPageLoader.GroupPageInput): app.alerts.model.UserPage {
    if (input.groupId.isEmpty()) throw MissingGroupIdException()

    val request = GroupMembersRequest(input)
    val responseString = connection.connect(request)

    return parser.parse(responseString)
  }

  internal data class GroupMembersRequest(private val input: GroupPageLoader.GroupPageInput) :
      Connection.Request {
    override val method get() = Connection.RequestMethod.GET
    override val path get() = "/communities/${input.groupId}/members"

    // Only sends "lastId" when a page cursor is present
    override val parameters: Map<String, Any> get() {
      // For example, lastId "abc" gives {lastId=abc}, while a null lastId leaves the list empty
      // and yields an empty map.
      return mapOf(*listOfNotNull(input.lastId?.let { "lastId" to it }).toTypedArray())
    }

    /**
     * Prints only the wrapped input, which alone decides both path and parameters.
     */
    override fun toString() = "Request(input=$input)"
  }
}
