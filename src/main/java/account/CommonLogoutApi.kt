/*
 * Logs a user out by sending POST /users/{userId}/logout through the connection; an empty user id
 * throws MissingUserIdException before any request is made.
 */
package account

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonLogoutApi(private val connection: Connection) : LogoutApi {

    data class Request(private val input: LogoutApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.POST

        override val path: String get() = "/users/${input.userId}/logout"
    }

    override suspend fun call(input: LogoutApi.Input) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(Request(input))
    }
}
