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

        override fun getMethod(): Connection.RequestMethod = Connection.RequestMethod.POST

        override fun getPath(): String = "/users/lookUpByUsername"

        override fun getBodyFields(): Map<String, Any> = mapOf("usernames" to listOf(username))
    }

    /**
     * An empty username is not checked here. The single username is sent as a one-element
     * "usernames" list, and only the page's users are returned.
     */
    override suspend fun call(input: String): List<User2> = input
        .let { Request(it) }
        .let { connection.connect<String>(it) }
        .let { parser.parse(json = it) }
        .let { it.users }
}
