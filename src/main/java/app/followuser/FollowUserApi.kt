/*
 * Sends a follow or unfollow request as a POST to the acting user's followUser path, and rejects
 * an empty user id before any network call.
 */
package app.followuser

import app.errors.MissingUserIdException
import app.followuser.FollowUserUseCase.Input
import app.network2.Connection

class FollowUserApi(private val connection: Connection) : FollowUserUseCase {
    override suspend fun execute(input: Input) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(Request(input.userId, input.friendId, input.isFollow))
    }

    private data class Request(private val userId: String, private val friendId: String, private val isFollow: Boolean) : Connection.Request {
        override val method = Connection.RequestMethod.POST
        override val path = "/users/$userId/followUser"
        /**
         * The body's userId field carries friendId, the user being followed, while the acting
         * user's id goes only in the path; value is the isFollow flag.
         */
        override val bodyFields: Map<String, Any> = mapOf("userId" to friendId, "value" to isFollow)
    }
}
