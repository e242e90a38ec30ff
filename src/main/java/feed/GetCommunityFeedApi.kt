/*
 * Fetches one page of a tag's community feed: execute wraps the Input in a GET Request, sends it
 * over the connection, parses the body, then joins the parsed items with their users.
 */
package feed

import app.alerts.model.SearchMap
import app.alerts.model.toThreadWithUsers
import app.json2.Parser
import app.network2.Connection

class GetCommunityFeedApi constructor(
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

        override val method = Connection.RequestMethod.GET

        override val path =
            "/tags/${input.feedIdentifier}/feed"

        /**
         * The four flags are always sent as true, and lastId is dropped by listOfNotNull when
         * null, so a first-page request carries only the flags and limit.
         */
        override val parameters: Map<String, Any?>
            get() = listOfNotNull(
                "hybrid" to true,
                "rejam" to true,
                "story" to true,
                "video" to true,
                "limit" to input.limit,
                input.lastId?.let { "lastId" to it },
            ).toMap()
    }

}
