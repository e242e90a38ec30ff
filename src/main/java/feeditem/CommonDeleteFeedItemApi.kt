package feeditem

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonDeleteFeedItemApi(private val connection: Connection) : DeleteFeedItemUseCase {
    override suspend fun call(input: DeleteFeedItemUseCase.Input) {
        // An empty userId would build the path "/users//deleteFeedItem", so fail before
        // connecting.
        if (input.userId.isNotEmpty()) {
            connection.connect(DeleteFeedItemRequest(input))
        } else {
            throw MissingUserIdException()
        }
    }

    class DeleteFeedItemRequest(private val input: DeleteFeedItemUseCase.Input) : Connection.Request {
        override fun getMethod() = Connection.RequestMethod.POST
        override fun getPath() = "/users/${input.userId}/deleteFeedItem"
        /**
         * The item id goes in the body, not the path.
         */
        override fun getBodyFields() = mapOf<String, Any>("feedItemId" to input.feedItemId)
    }
}
