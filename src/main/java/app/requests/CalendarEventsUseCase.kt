/*
 * Fetches a page of a user's calendar events as a PollList. After the user id check, a GET request
 * carries paging values and filters as query parameters, and the parser turns the response content
 * into the list.
 */
package app.requests

import app.alerts.model.PollList
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.requests.ListQuery.ListQueryInput

class CalendarEventsUseCase(
    private val connection: Connection,
    parser: Parser<PollList>,
) : ListQuery {

    private val parser = parser

    override suspend fun execute(input: ListQueryInput): PollList {
        // An empty user id throws here, so no request is sent.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        val content = connection.connect(Request(input))
        return parser.parse(content)
    }

    data class Request(private val input: ListQueryInput) : Connection.Request {
        override val path = "/users/${input.userId}/calendar-events"
        override val method = Connection.RequestMethod.GET
        /**
         * Built again on each read from page, take and the filters. Each filter key is wrapped in
         * brackets, so the filter status=open becomes filters[status]=open and cannot clash with
         * page or perPage.
         */
        override val parameters
            get() =
                mapOf(
                    "page" to input.listRequestInput.page,
                    "perPage" to input.listRequestInput.take
                ) + input.filters.map { (key, value) -> "filters[$key]"  to value }
    }

    private companion object
}
