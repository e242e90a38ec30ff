/*
 * Fetches one page of a user's home feed by building a GET Request from the Input, sending it,
 * parsing the response and pairing the items with the users it includes.
 */
package feed

import app.alerts.model.SearchMap
import app.alerts.model.toThreadWithUsers
import app.json2.Parser
import app.network2.Connection

class GetHomeFeedApi constructor(
    private val connection: Connection,
    private val parser: Parser<SearchMap>,
) : FeedApi {

    override suspend fun execute(input: FeedApi.Input): SearchMap {
        val request = Request(input = input)
        return connection.connect(request)
            .let { parser.parse(it) }
            .let { payload -> payload.items.toThreadWithUsers(payload.users) }
    }

    data class Request(
        private val input: FeedApi.Input,
    ) : Connection.Request {


        override val path =
            "/users/${input.feedIdentifier}/homeFeed"

        override val method = Connection.RequestMethod.GET

        /**
         * Only limit and an optional lastId cursor are sent; with lastId null the map holds just
         * the limit, e.g. {limit=20}.
         */
        override val parameters: Map<String, Any?>
            get() = listOfNotNull(
                "limit" to input.limit,
                input.lastId?.let { "lastId" to it },
            ).toMap()
    }
}
