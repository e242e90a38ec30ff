/*
 * Fetches one feed item by id, parses the response into a user map, and returns the item with its
 * author and its rejam's author looked up from that map's users. The request is a GET built from
 * the input id, and the response text goes through the injected parser.
 */
package feeditem

import app.alerts.model.FeedItem
import app.alerts.model.UserMap
import app.copy.withRejam
import app.copy.withUser
import app.json2.Parser
import app.network2.Connection

/**
 * Get feed item by id
 */
class GetFeedItemByIdApi(
    private val connection: Connection,
    parser: Parser<out UserMap>
) : GetFeedItemByIdUseCase {

    /**
     * The declared out projection stops parse from being typed as UserMap, so this unchecked cast
     * restores that type.
     */
    private val parser = parser as Parser<UserMap>

    override suspend fun execute(input: GetFeedItemByIdUseCase.GetFeedItemByIdInput): FeedItem {
        // If the connection returns anything other than a String, this cast throws
        // ClassCastException.
        return (connection.connect(Request(input)) as String)
            .let { parser.parse(it) }
            .let { userMap ->
                // Attach the authors of the item and of its rejam from the users map
                userMap.feedItem
                    .withUser(userMap.users[userMap.feedItem.userId])
                    .withRejam(userMap.feedItem.rejam?.withUser(userMap.users[userMap.feedItem.rejam?.userId]))
            }
    }

    data class Request(private val input: GetFeedItemByIdUseCase.GetFeedItemByIdInput) : Connection.Request {
        override val method get() = Connection.RequestMethod.GET
        override val path get() = "/feedItems/${input.feedItemId}"
    }
}
