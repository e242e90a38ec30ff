/*
 * Loads the daily challenge by sending a GET to /dailyChallenge with no parameters. It parses the
 * reply into a SearchHolder and returns that holder's feed item with its author attached.
 */
package vote

import app.alerts.model.FeedItem
import app.alerts.model.SearchHolder
import app.copy.withUser
import app.json2.Parser
import app.network2.Connection

class DailyChallengeApiImpl(
    private val connection: Connection,
    private val parser: Parser<SearchHolder>
) : DailyChallengeApi {

    override suspend fun execute(input: Unit): FeedItem {
        val response = connection.connect(DailyChallengeRequest)
        val holder = parser.parse(response)
        // The author is looked up in the holder's users by the item's userId.
        return holder.feedItem.withUser(holder.users[holder.feedItem.userId])
    }

    /**
     * One shared object is enough because the request carries no data.
     */
    private object DailyChallengeRequest : Connection.Request {
        override val method = Connection.RequestMethod.GET
        override val path = "/dailyChallenge"
    }
}
