/*
 * Reports a feed item the same way the comment report does, but also forwards the input's optional
 * timestamp. call checks the user id first, so an empty one throws before anything is sent.
 */
package app.report

import app.errors.MissingUserIdException
import app.network2.Connection

class ReportFeedItemApi(private val connection: Connection) : ReportUseCase {
    override suspend fun call(input: ReportUseCase.Input) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        // The input's contentId is sent as feedItemId in the request body.
        connection.connect(Request(input.userId, input.contentId, input.timestamp))
    }

    data class Request(
        private val userId: String,
        private val feedItemId: String,
        private val timestamp: String? = null
    ) : Connection.Request {
        override val path = "/users/$userId/reportFeedItem"
        override val method = Connection.RequestMethod.POST

        // The timestamp entry is only sent when one is set
        override val bodyFields: Map<String, Any>
            get() = listOfNotNull(
                "feedItemId" to feedItemId,
                "reason" to "",
                timestamp?.let { "timestamp" to it }
            ).toMap()
    }
}
