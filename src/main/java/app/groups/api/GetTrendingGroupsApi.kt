/*
 * Loads the trending group list. call builds a fixed GET request, sends it through the Connection,
 * parses the response as a GroupList and returns its groups.
 */
package app.groups.api

import app.alerts.model.Group
import app.alerts.model.GroupList
import app.json2.Parser
import app.network2.Connection
import app.groups.api.ItemListSource as TrendingGroupsApi

/**
 * API adapter that loads trending groups
 */
class GetTrendingGroupsApi(
  private val connection: Connection,
  private val parser: Parser<out GroupList>
) : TrendingGroupsApi {
  override suspend fun call(input: Unit): List<Group> {
    val request = TrendingGroupsRequest()
    val responseString = connection.connect(request)

    // Parsing yields a GroupList; list() converts it to the returned List<Group>.
    return parser.parse(responseString).list()
  }

  internal class TrendingGroupsRequest : Connection.Request {
    override val method get() = Connection.RequestMethod.GET
    override val path get() = "/communities/trending"
  }
}
