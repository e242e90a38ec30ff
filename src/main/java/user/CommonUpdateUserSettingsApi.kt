/*
 * Sends a user's settings as a PUT to that user's settings path, with the settings map passed as
 * the body fields. An empty user id throws before any request is made, and the connection's answer
 * is not read.
 */
package user

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonUpdateUserSettingsApi(private val connection: Connection) : UpdateUserSettingsApi {

    data class Request(private val input: UpdateUserSettingsApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.PUT

        override val path: String get() = "/users/${input.userId}/settings"

        override val bodyFields: Map<String, Any> get() = input.settings
    }

    override suspend fun call(input: UpdateUserSettingsApi.Input) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        // The returned text is dropped; a failure surfaces only as an exception thrown by connect.
        connection.connect(Request(input))
    }
}
