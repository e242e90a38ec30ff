/*
 * Fetches a SearchMap for a set of feed item ids: call wraps the input in a Request, sends it
 * through the Connection and hands the returned JSON to the injected parser.
 */
package app.user.api

import app.alerts.model.SearchMap
import app.json2.Parser
import app.network2.Connection

class GetFeedItemsByIdsApiImpl(
    private val connection: Connection,
    private val parser: Parser<SearchMap>
) : GetFeedItemsByIdsApi {

    override suspend fun call(input: GetFeedItemsByIdsApi.Input): SearchMap {
        val json = connection.connect(Request(input))
        return parser.parse(json)
    }

    data class Request(
        val input: GetFeedItemsByIdsApi.Input
    ) : Connection.Request {
        override val path: String = "/feedItems/lookUp"
        override val method: Connection.RequestMethod = Connection.RequestMethod.POST
        /**
         * The ids list is sent under the "ids" body key.
         */
        override val bodyFields: Map<String, Any> = mapOf("ids" to input.feedItemIds)
    }
}
