/*
 * Fetches a page of a user's profile feed: execute copies the feed identifier, cursor and limit
 * from the Input into a GET Request, sends it, parses the result and merges the items with their
 * users.
 */
package feed

import app.alerts.model.SearchMap
import app.alerts.model.toThreadWithUsers
import app.json2.Parser
import app.network2.Connection

class GetProfileFeedApi constructor(
    private val connection: Connection,
    private val parser: Parser<SearchMap>,
) : FeedApi {

    override suspend fun execute(input: FeedApi.Input): SearchMap {
        // Only these three Input fields reach the request; the other Input fields are not passed
        // on.
        val request = Request(
            userId = input.feedIdentifier,
            lastId = input.lastId,
            limit = input.limit,
        )
        return connection.connect(request)
            .let { parser.parse(it) }
            .let { payload -> payload.items.toThreadWithUsers(payload.users) }
    }

    data class Request(
        private val userId: String,
        private val lastId: String?,
        private val limit: Int,
    ) : Connection.Request {

        override val path = "/users/$userId/profileFeed"

        override val method = Connection.RequestMethod.GET

        /**
         * lastId becomes a parameter only when it is non-null.
         */
        override val parameters: Map<String, Any?>
            get() = listOfNotNull(
                "limit" to limit,
                lastId?.let {
                    "lastId" to it
                },
            ).toMap()
    }
}
