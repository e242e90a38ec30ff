/*
 * Reports that a user is shaking by POSTing to a path built from the input's userId, and returns
 * nothing.
 */
package app.shake

import app.network2.Connection

class CommonSendShakingUsersApi(
    private val connection: Connection
) : SendShakingUsersApi {
    override suspend fun call(input: SendShakingUsersApi.ShakingUserInput) {
        connection.connect(
            SendShakingUsersRequest(
                input
            )
        )
    }

    private class SendShakingUsersRequest(
        input: SendShakingUsersApi.ShakingUserInput
    ) : Connection.Request {
        /**
         * The path is fixed at construction, e.g. userId 42 gives /users/42/shake.
         */
        override val path = "/users/${input.userId}/shake"


        override val method get() = Connection.RequestMethod.POST
    }
}
