/*
 * Searches groups by partial name: execute POSTs the search term to the search path, parses the
 * response as a GroupList and returns just its groups list.
 */
package app.groups.api

import app.alerts.model.Group
import app.alerts.model.GroupList
import app.json2.Parser
import app.network2.Connection

class SearchGroupsApi(
    private val connection: Connection,
    private val parser: Parser<out GroupList>
) : GroupSearchApi {
    override suspend fun execute(input: GroupSearchApi.GroupSearchInput): List<Group> {
        val response =
            connection.connect(SearchGroupsRequest(input.term))
        val friendList = parser.parse(response)
        return friendList.groups
    }

    class SearchGroupsRequest(term: String) : Connection.Request {
        override val path: String = "/communities/search"
        override val method: Connection.RequestMethod = Connection.RequestMethod.POST
        /**
         * The term is sent under the key "partialName".
         */
        override val bodyFields = mapOf("partialName" to term)
    }
}
