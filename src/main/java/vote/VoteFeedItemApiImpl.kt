/*
 * Records a user's vote on a feed item by POSTing it to that user's voteFeedItem path. An empty
 * own user id is rejected first, and the connection's reply is discarded.
 */
package vote

import app.errors.MissingUserIdException
import app.network2.Connection

class VoteFeedItemApiImpl(
    private val connection: Connection
) : VoteFeedItemApi {

    override suspend fun execute(input: VoteFeedItemApi.VoteFeedItemInput) {
        // The check runs before any request, so an empty id never produces the path
        // /users//voteFeedItem.
        if (input.ownUserId.isEmpty()) throw MissingUserIdException()
        connection.connect(
            VoteFeedItemRequest(
                feedItemId = input.feedItemId,
                ownUserId = input.ownUserId,
                value = input.value
            )
        )
    }

    private data class VoteFeedItemRequest(
        private val feedItemId: String,
        private val ownUserId: String,
        private val value: Boolean
    ) : Connection.Request {
        override val method = Connection.RequestMethod.POST
        /**
         * For ownUserId "u1", feedItemId "f9" and value true, the request is a POST to
         * /users/u1/voteFeedItem with body fields feedItemId=f9 and value=true.
         */
        override val path = "/users/$ownUserId/voteFeedItem"
        override val bodyFields = mapOf<String, Any>(Pair("feedItemId", feedItemId), Pair("value", value))

        override fun toString(): String =
            "Request(feedItemId=$feedItemId, ownUserId=$ownUserId, value=$value)"
    }
}
