/*
 * Looks up users by part of a username. It builds a private POST request with the fragment in its
 * body, sends it over the connection, parses the reply into a user page and returns only that
 * page's user list.
 */
package app.user.api

import app.alerts.model.User2
import app.alerts.model.UserPage
import app.json2.Parser
import app.network2.Connection

class PartialUsernameSearchApi(
    private val connection: Connection,
    private val parser: Parser<UserPage>
) : UserLookupApi {
    override suspend fun call(partialUsername: String): List<User2> =
        connection.connect(Request(partialUsername))
            .let { parser.parse(it) }
            .users

    /**
     * The fragment travels in the body under partialUsername, not in the path.
     */
    private data class Request(val username: String) : Connection.Request {
        override val method = Connection.RequestMethod.POST
        override val path = "/users/search"
        override val bodyFields: Map<String, Any> = mapOf("partialUsername" to username)
    }
}
