/*
 * Fetches one page of a group's feed. call builds a GET request from the feed input and sends it
 * through the connection. It parses the reply into a SearchMap and returns what toThreadWithUsers
 * produces from that map's items and users.
 */
package app.groups.api

import app.alerts.model.SearchMap
import app.alerts.model.toThreadWithUsers
import app.json2.Parser
import app.network2.Connection
import feed.FeedApi

/**
 * Get group feed
 *
 * @param connection the network connection
 * @param parser the response parser
 */
class CommonGetGroupFeedApi(
    private val connection: Connection,
    private val parser: Parser<SearchMap>
) : FeedApi {
    override suspend fun call(input: FeedApi.Input): SearchMap {
        return parser.parse(connection.connect(GroupFeedRequest(input))).let { searchMap ->
            searchMap.items.toThreadWithUsers(searchMap.users)
        }
    }

    /**
     * Support [Connection.Request] for group feed request
     */
    data class GroupFeedRequest(
        private val input: FeedApi.Input
    ) : Connection.Request {
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.GET
        override val path: String
            get() = "/communities/${input.feedIdentifier}/feed"
        /**
         * The paging keys are added only when set, so a first page with a null lastId sends no
         * lastId key. listOfNotNull drops those null pairs before toMap, while rejam, story and
         * video are always sent as true.
         */
        override val parameters: Map<String, Any?>
            get() = listOfNotNull(
                "hybrid" to input.hybrid,
                "rejam" to true,
                "story" to true,
                "video" to true,
                "limit" to input.limit,
                if (input.lastId != null) "lastId" to input.lastId else null,
                if (input.lastEngagementId != null) "lastEngagementId" to input.lastEngagementId else null
            ).toMap()
    }
}
