/*
 * Posts a rejam of a feed item for a user and parses the reply into a FeedEntry. execute checks
 * the user id, wraps the input in a private Request that supplies the method, path and body, sends
 * it through the connection, then passes the response to the parser.
 */
package app.feed.post

import app.alerts.model.FeedEntry
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.RequestMethod.POST

class RejamApi(
    private val connection: Connection,
    parser: Parser<out FeedEntry>
) : RejamUseCase {

    /**
     * The cast is unchecked because of erasure; it only lets parse return FeedEntry.
     */
    private val parser: Parser<FeedEntry> = parser as Parser<FeedEntry>

    override suspend fun execute(input: RejamUseCase.Input): FeedEntry {
        // An empty id would give /users//rejam, so it fails before any network call.
        if (input.userId.isEmpty()) throw MissingUserIdException()

        val request =
            Request(
                userId = input.userId,
                feedItemId = input.feedItemId,
                text = input.text
            )
        val response = connection.connect(request)
        return parser.parse(response)
    }

    private data class Request(
        private val userId: String,
        private val feedItemId: String,
        private val text: String?
    ) : Connection.Request {

        override val method = POST
        override val path = "/users/$userId/rejam"
        // don't send null values
        private val params: Map<String, Any>
            get() = listOf(
                "feedItemId" to feedItemId,
                text?.let { "text" to it } // kotlin magic that excludes nulls in the map
            ).filterNotNull().toMap()

        /**
         * params is a getter, so the map is rebuilt on each read. With text = null, the body holds
         * only feedItemId.
         */
        override val bodyFields: Map<String, Any> get() = params
    }
}
