/*
 * Loads one User2: call builds a GET Request whose path embeds the user id, sends it through the
 * Connection and parses the reply with the injected parser.
 */
package app.user.api

import app.alerts.model.User2
import app.json2.Parser
import app.network2.Connection

class GetUserByIdApiImpl(
    private val connection: Connection,
    private val parser: Parser<User2>
) : UserByIdApi {

    override suspend fun call(input: UserByIdApi.UserByIdInput): User2 {
        val json = connection.connect(Request(input))
        return parser.parse(json)
    }

    data class Request(
        val input: UserByIdApi.UserByIdInput
    ) : Connection.Request {

        /**
         * For a userId of "42" the path becomes "/users/42".
         */
        override val path: String = "/users/${input.userId}"
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
    }
}
