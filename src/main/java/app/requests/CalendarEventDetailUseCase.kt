/*
 * Loads one calendar event as a Poll. The user id is checked first, a GET request built from both
 * ids is sent through the connection, and the returned content is handed to the parser.
 */
package app.requests

import app.alerts.model.Poll
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.requests.CalendarEventDetailApi.CalendarEventDetailInput

class CalendarEventDetailUseCase(
    private val connection: Connection,
    parser: Parser<Poll>,
) : CalendarEventDetailApi {

    private val parser = parser

    override suspend fun execute(input: CalendarEventDetailInput): Poll {
        // An empty user id fails before any network call is made.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        val content = connection.connect(Request(input))
        return parser.parse(content)
    }

    data class Request(private val input: CalendarEventDetailInput) : Connection.Request {
        /**
         * Both ids go into the path as given, so userId "u1" and eventId "e1" give
         * /users/u1/calendar-events/e1.
         */
        override val path = "/users/${input.userId}/calendar-events/${input.eventId}"
        override val method = Connection.RequestMethod.GET
    }
}
