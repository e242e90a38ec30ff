/*
 * Fetches the users that one user has blocked. call checks the id, builds a GET request for
 * /users/{id}/blocked, sends it through the connection and parses the reply into a user page.
 */
package blocklist

import app.alerts.model.UserPage
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class CommonBlockedUsersApi(
    private val connection: Connection,
    private val parser: Parser<UserPage>
) : BlockedUsersApi {

    data class Request(private val input: BlockedUsersApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.GET

        override val path: String get() = "/users/${input.userId}/blocked"
    }

    override suspend fun call(input: BlockedUsersApi.Input): UserPage {
        // An empty id is refused before any request is made, since it would leave the path as
        // /users//blocked.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        return parser.parse(connection.connect(Request(input)))
    }
}
