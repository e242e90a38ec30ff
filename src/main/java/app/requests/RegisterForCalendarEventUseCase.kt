/*
 * Registers a user for a calendar event with a POST request and returns nothing on success. If the
 * connection fails, the failure message is parsed as Flags and turned into a
 * RegisterEventException where possible.
 */
package app.requests

import app.alerts.model.Flags
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.requests.EventQuery.Input as EventQueryInput

class RegisterForCalendarEventUseCase(
    private val connection: Connection,
    errorParser: Parser<Flags>,
) : EventQuery {

    private val errorParser = errorParser

    override suspend fun execute(input: EventQueryInput) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        // Any response content is ignored. If a failure's message parses as Flags, a
        // RegisterEventException with the sessionMessage is thrown. If parsing itself fails, the
        // original error is rethrown instead.
        try {
            connection.connect(Request(input))
        } catch (e: Throwable) {
            // A failure without a message is rethrown as is.
            e.message?.let { message ->
                throw try { errorParser.parse(message).toRegisterEventException()} catch (ignored: Throwable) { e }
            }
            // This line is reached only when the message is null, because the let block always
            // throws.
            throw e
        }

    }

    private data class Request(private val input: EventQueryInput) : Connection.Request {
        override val path = "/users/${input.userId}/calendar-events/register"
        override val method = Connection.RequestMethod.POST
        /**
         * The event id travels in the body, not in the path.
         */
        override val bodyFields = mapOf("eventId" to input.eventId)
    }

    private fun Flags.toRegisterEventException() = RegisterEventException(message = this.sessionMessage)

    class RegisterEventException(
        override val message: String? = null,
    ): Throwable(message) {
        // Set once at construction by an exact text match. Any other message, including null,
        // leaves it false.
        var insufficientPermissions = message ==	"User does not have sufficient permissions to register to event"
            private set

        companion object
    }
}
