/*
 * Posts a user's message to a community feed by sending a POST request through Connection and
 * parsing the response into a FeedEntry.
 */
package chat

import app.alerts.model.FeedEntry
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.RequestMethod
import chat.PostToChatApi.Input

class PostToChatService(
    private val connection: Connection,
    private val parser: Parser<FeedEntry>
) : PostToChatApi {

    override suspend fun execute(
        input: Input
    ): FeedEntry = if (input.userId.isEmpty()) {
        throw MissingUserIdException()
    } else {
        parser.parse(
            connection.connect(
                Request(
                    userId = input.userId,
                    communityId = input.communityId,
                    text = input.text
                )
            )
        )
    }

    private data class Request(
        private val userId: String,
        private val communityId: String,
        private val text: String?
    ) : Connection.Request {
        override val method: RequestMethod = RequestMethod.POST
        private val url = "/users/$userId/postToFeed"
        override val path: String get() = url
        /**
         * The text field is left out when text is null, so communityId "c1" with null text gives a
         * body of only communityId and containsPhoto=false.
         */
        override val bodyFields: Map<String, Any> get() = listOfNotNull(
            "communityId" to communityId,
            "containsPhoto" to false,
            text?.let { "text" to it }
        ).toMap()
    }
}
