/*
 * Registers a user for a calendar event: call rejects an empty user id, then hands a POST request
 * with the event id in its body to the connection.
 */
package registration

import app.errors.MissingUserIdException
import app.network2.Connection
import app.requests.EventQuery

class CommonRegisterForEventApi(private val connection: Connection) : EventQuery {

    data class Request(private val input: EventQuery.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.POST

        override val path: String get() = "/users/${input.userId}/calendar-events/register"

        override val bodyFields: Map<String, Any> get() = mapOf("eventId" to input.eventId)
    }

    override suspend fun call(input: EventQuery.Input) {
        // Without this check the path would read /users//calendar-events/register.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(Request(input))
    }
}
