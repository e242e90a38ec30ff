/*
 * Fetches one page of a user's feed items. call rejects an empty user id, then builds a GET
 * request for that user's feedItems path, sends it through the connection and parses the returned
 * text into a SearchMap with the given parser.
 */
package user

import app.alerts.model.SearchMap
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class CommonGetUserFeedItemsApi(
    private val connection: Connection,
    private val parser: Parser<SearchMap>
) : GetUserFeedItemsApi {

    data class Request(private val input: GetUserFeedItemsApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.GET

        override val path: String get() = "/users/${input.userId}/feedItems"

        /**
         * Only the paging values that are set are sent. For example, Input("u1", page = 2) gives
         * {page=2}, and with both values null the map is empty.
         */
        override val parameters: Map<String, Any>
            get() = listOfNotNull(input.page?.let { "page" to it }, input.perPage?.let { "perPage" to it }).toMap()
    }

    override suspend fun call(input: GetUserFeedItemsApi.Input): SearchMap {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        return parser.parse(connection.connect(Request(input)))
    }
}
