/*
 * Sends a POST to the user's followTag path with the tag and the wanted follow value, discarding
 * the response.
 */
package subscribe

import app.errors.MissingUserIdException
import app.network2.Connection
import app.network2.Connection.RequestMethod
import subscribe.FollowTagApi.Input

class FollowTagService(
    private val connection: Connection,
) : FollowTagApi {

    override suspend fun execute(
        input: Input
    ) = if (input.ownUserId.isEmpty()) {
        throw MissingUserIdException()
    } else {
        // The empty let block discards the connect result, so execute returns Unit.
        connection.connect(Request(input)).let {}
    }

    data class Request(
        private val input: Input,
    ) : Connection.Request {
        override val path: String = "/users/${input.ownUserId}/followTag"
        override val method: RequestMethod = RequestMethod.POST
        override val bodyFields: Map<String, Any> =
            mapOf(
                "tag" to input.targetId,
                "value" to input.value
            )
    }
}
