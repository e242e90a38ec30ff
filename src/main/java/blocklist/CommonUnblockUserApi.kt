/*
 * Lifts a block. call checks the blocking user's id, then POSTs to /users/{userId}/unblock through
 * the connection, and it never reads the reply.
 */
package blocklist

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonUnblockUserApi(private val connection: Connection) : UnblockUserApi {

    data class Request(private val input: UnblockUserApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.POST

        override val path: String get() = "/users/${input.userId}/unblock"

        /**
         * The body's userId field carries the blocked user, while the path carries the user who
         * set the block.
         */
        override val bodyFields: Map<String, Any> get() = mapOf("userId" to input.blockedUserId)
    }

    override suspend fun call(input: UnblockUserApi.Input) {
        // As in the blocked-users call, an empty id throws before anything is sent, and
        // blockedUserId is not checked.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(Request(input))
    }
}
