/*
 * Fetches the users who are currently shaking with a GET to /users/shaking and returns them as a
 * list of User2.
 */
package app.shake

import app.alerts.model.User2
import app.json2.Parser
import app.network2.Connection

class CommonGetShakingUsersApi(
    private val connection: Connection,
    private val parser: Parser<List<User2>>
) : ShakingUsersApi {
    override suspend fun call(input: Unit) = connection
        .connect(ShakingUsersRequest())
        .let {
            // The parser turns the connection's raw result into the list.
            parser.parse(it)
        }

    private class ShakingUsersRequest : Connection.Request {
        override val method get() = Connection.RequestMethod.GET

        override val path get() = "/users/shaking"
    }
}
