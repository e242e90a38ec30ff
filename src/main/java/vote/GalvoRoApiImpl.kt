/*
 * Fetches a community's post of the day. The community id goes into the request path, the reply is
 * parsed into a UserMap, and the map's feed item is returned with its author taken from the same
 * map's users.
 */
package vote

import app.alerts.model.FeedItem
import app.alerts.model.UserMap
import app.copy.withUser
import app.json2.Parser
import app.network2.Connection

class GalvoRoApiImpl(
    private val connection: Connection,
    private val parser: Parser<UserMap>
) : GalvoRoApi {

    override suspend fun execute(input: String): FeedItem {
        val response = connection.connect(GalvoRoRequest(communityId = input))
        val userMap = parser.parse(response)
        val feedItem = userMap.feedItem
        // The author comes from the parsed users, keyed by the item's userId.
        return feedItem.withUser(userMap.users[feedItem.userId])
    }

    private data class GalvoRoRequest(private val communityId: String) : Connection.Request {
        override val method = Connection.RequestMethod.GET
        /**
         * For the input "c42" the path is /communities/c42/postOfTheDay, and no query parameters
         * are sent.
         */
        override val path = "/communities/$communityId/postOfTheDay"

        override fun toString(): String = "Request(communityId=$communityId)"
    }
}
