/*
 * Blocks a user for the caller by sending a POST to a path holding the caller's id, with the
 * blocked user's id in the body.
 */
package app.block

import app.errors.MissingUserIdException
import app.network2.Connection

class BlockUserApiImpl(private val connection: Connection) : BlockUserApi {

    override suspend fun execute(input: BlockUserApi.Input) {
        // An empty caller id is rejected before any request is built, so the connection is never
        // called without it.
        if (input.ownUserId.isEmpty()) throw MissingUserIdException()

        val request = Request(input.ownUserId, input.blockedUserId)

        connection.connect(request)
    }

    data class Request(val ownUserId: String, val blockedUserId: String) : Connection.Request {
        override val path = "/users/$ownUserId/block"
        override val method = Connection.RequestMethod.POST
        override val bodyFields: Map<String, Any> = mapOf("userId" to blockedUserId)
    }
}
