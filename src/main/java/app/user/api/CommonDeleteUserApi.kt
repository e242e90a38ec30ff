/*
 * Sends a DELETE for one user's path through the Connection after rejecting an empty id.
 */
package app.user.api

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonDeleteUserApi (
    private val connection: Connection
) : DeleteUserApi2 {
    data class Request(
        private val input: DeleteUserApi2.DeleteUserInput
    ) : Connection.Request {
        override val method = Connection.RequestMethod.DELETE
        override val path = "/users/" + input.userId
    }

    override suspend fun call(
        input: DeleteUserApi2.DeleteUserInput
    ) {
        // Without this check, an empty id would target the bare /users/ path.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(
            Request(input)
        )
    }
}
