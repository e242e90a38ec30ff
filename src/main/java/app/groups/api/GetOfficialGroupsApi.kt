/*
 * Loads the featured group list. call takes no input, sends a fixed GET request through the
 * Connection, parses the response as a GroupList and returns its groups.
 */
package app.groups.api

import app.alerts.model.Group
import app.alerts.model.GroupList
import app.json2.Parser
import app.network2.Connection

/**
 * API adapter that loads official, curated groups
 */
class GetOfficialGroupsApi(
  private val connection: Connection,
  private val parser: Parser<out GroupList>
) : ItemListLoader {
  override suspend fun call(input: Unit): List<Group> {
    val request = OfficialGroupsRequest()
    val responseString = connection.connect(request)

    // list() unwraps the parsed GroupList into the List<Group> the loader returns.
    return parser.parse(responseString).list()
  }

  internal class OfficialGroupsRequest : Connection.Request {
    override val method get() = Connection.RequestMethod.GET
    override val path get() = "/communities/featured"
  }
}
