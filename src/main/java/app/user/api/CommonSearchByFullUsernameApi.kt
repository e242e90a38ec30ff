/*
 * Looks up users by one exact username. call puts the name in a POST body as a one-element
 * usernames list, sends it, parses the reply as a UserPage and returns that page's users.
 */
package app.user.api

import app.alerts.model.User2
import app.alerts.model.UserPage
import app.json2.Parser
import app.network2.Connection

class CommonSearchByFullUsernameApi(
    private val connection: Connection,
    private val parser: Parser<UserPage>
) : UserLookupApi {

    private data class Request(private val username: String) : Connection.Request {

        override val method: Connection.RequestMethod get() = Connection.RequestMethod.POST

        override val path: String get() = "/users/lookUpByUsername"

        override val bodyFields: Map<String, Any> get() = mapOf("usernames" to listOf(username))
    }

    /**
     * The input is not checked, so an empty string is still sent as the only entry in the
     * usernames list.
     */
    override suspend fun call(input: String): List<User2> = input
        .let { Request(it) }
        .let { connection.connect(it) }
        .let { parser.parse(data = it) }
        .let { it.users }
}
