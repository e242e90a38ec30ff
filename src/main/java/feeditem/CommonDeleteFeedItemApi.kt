/*
 * Deletes a feed item by posting its id to the user's delete path, rejecting inputs whose user id
 * is empty.
 */
package feeditem

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonDeleteFeedItemApi(private val connection: Connection) : DeleteFeedItemUseCase {
    override suspend fun execute(input: DeleteFeedItemUseCase.Input) {
        // The user id forms the path, so an empty one throws before any request is made.
        if (input.userId.isNotEmpty()) {
            connection.connect(DeleteFeedItemRequest(input))
        } else {
            throw MissingUserIdException()
        }
    }

    class DeleteFeedItemRequest(private val input: DeleteFeedItemUseCase.Input) : Connection.Request {
        override val method get() = Connection.RequestMethod.POST
        override val path get() = "/users/${input.userId}/deleteFeedItem"
        /**
         * Only the item id goes in the body, because the user id is already in the path.
         */
        override val bodyFields get() = mapOf<String, Any>("feedItemId" to input.feedItemId)
    }
}
