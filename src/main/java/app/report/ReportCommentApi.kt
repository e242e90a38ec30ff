/*
 * Reports a comment. call rejects an empty user id with MissingUserIdException before any request
 * is made, then POSTs the content id as commentId to that user's reportComment path.
 */
package app.report

import app.errors.MissingUserIdException
import app.network2.Connection

class ReportCommentApi(private val connection: Connection) : ReportUseCase {
    override suspend fun call(input: ReportUseCase.Input) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(Request(input.userId, input.contentId))
    }

    data class Request(
        private val userId: String,
        private val commentId: String,
    ) : Connection.Request {
        override val path = "/users/$userId/reportComment"
        override val method = Connection.RequestMethod.POST
        /**
         * The reason field is always sent as an empty string.
         */
        override val bodyFields: Map<String, Any> = mapOf(
            "commentId" to commentId,
            "reason" to ""
        )
    }
}
