/*
 * Sets a user's profile colour: call rejects an empty user id, then PUTs the colour through the
 * Connection and ignores the response.
 */
package app.user.api

import app.errors.MissingUserIdException
import app.network2.Connection

class UpdateProfileColorApi2(private val connection: Connection) : UpdateProfileColorApi {

    override suspend fun call(input: UpdateProfileColorApi.UpdateProfileColorInput) {
        // The check runs before any request is built, since an empty id would give the path
        // "/users//profileColour".
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        connection.connect(Request(input))
    }

    data class Request(
        val input: UpdateProfileColorApi.UpdateProfileColorInput
    ) : Connection.Request {

        override val path = "/users/${input.userId}/profileColour"
        override val bodyFields: Map<String, Any> = mapOf(
            "profileColour" to input.profileColor
        )
        override val method = Connection.RequestMethod.PUT
    }
}
