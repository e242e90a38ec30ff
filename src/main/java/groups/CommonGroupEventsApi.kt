/*
 * Loads one user's calendar events filtered to one group: call rejects an empty user id, sends a
 * GET built from the input, and parses what the connection returns into a PollList.
 */
package groups

import app.alerts.model.PollList
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class CommonGroupEventsApi(
    private val connection: Connection,
    private val parser: Parser<PollList>
) : GroupEventsApi {

    data class Request(private val input: GroupEventsApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.GET

        override val path: String get() = "/users/${input.userId}/calendar-events"

        override val parameters: Map<String, Any> get() = mapOf("filters[communityId]" to input.groupId)
    }

    override suspend fun call(input: GroupEventsApi.Input): PollList {
        // Checked first, so an empty id never reaches the path /users//calendar-events.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        return parser.parse(connection.connect(Request(input)))
    }
}
