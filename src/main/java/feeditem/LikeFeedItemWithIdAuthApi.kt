/*
 * Sends a like for a feed item as a POST to the acting user's like path, with the item id and the
 * boolean value in the body.
 */
package feeditem

import app.errors.MissingUserIdException
import app.network2.Connection

class LikeFeedItemWithIdAuthApi(
    private val connection: Connection
) : AbstractLikeFeedItemApi() {

    override suspend fun execute(input: LikeFeedItemUseCase.Input) {
        // The ownUserId forms the request path, so an empty one throws MissingUserIdException
        // before any request is made.
        if (input.ownUserId.isNotEmpty()) {
            connection.connect(Request(input))
        } else {
            throw MissingUserIdException()
        }
    }

    data class Request(private val input: LikeFeedItemUseCase.Input) : Connection.Request {
        override val path get() = "/users/${input.ownUserId}/likeFeedItem"

        override val method get() = Connection.RequestMethod.POST

        override val bodyFields get() = mapOf<String, Any>(
            "feedItemId" to input.feedItemId,
            "value" to input.value
        )
    }
}
