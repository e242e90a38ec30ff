/*
 * Fetches the featured calendar events for one user as a PollList. The user id is checked, a fixed
 * GET path is sent through the connection, and the content is parsed.
 */
package app.requests

import app.alerts.model.PollList
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.requests.FeaturedCalendarEventsApi.FeaturedEventsInput as FeaturedCalendarEventInput

class FeaturedCalendarEventsUseCase(
    private val connection: Connection,
    parser: Parser<PollList>,
) : FeaturedCalendarEventsApi {

    private val parser = parser

    override suspend fun execute(input: FeaturedCalendarEventInput): PollList {
        // An empty user id throws MissingUserIdException before any request is made.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        val content = connection.connect(Request(input))
        return parser.parse(content)
    }

    data class Request(private val input: FeaturedCalendarEventInput) : Connection.Request {
        /**
         * Only the user id varies in this path; the request sends no parameters.
         */
        override val path = "/users/${input.userId}/calendar-events/featured"
        override val method = Connection.RequestMethod.GET
    }
}
