/*
 * Fetches one user's top friends: call checks the id, sends a GET through the connection and hands
 * the response to the UserPage parser.
 */
package app.friends.api

import app.alerts.model.UserPage
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

/** GET /users/{id}/topFriends: the user's top friends, in their order. */
class CommonTopFriendsApi(
    private val connection: Connection,
    private val parser: Parser<UserPage>
) : TopFriendsApi {

    data class Request(private val userId: String) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.GET
        override val path: String get() = "/users/$userId/topFriends"
    }

    override suspend fun call(input: String): UserPage {
        // An empty id throws MissingUserIdException before any request, so a path such as
        // /users//topFriends is never sent.
        if (input.isEmpty()) throw MissingUserIdException()
        return parser.parse(connection.connect(Request(input)))
    }
}
