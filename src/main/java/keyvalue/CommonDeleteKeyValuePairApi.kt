/*
 * Removes one key from a user's key-value store: call refuses an empty user id, sends a DELETE to
 * the user's kv path for that key, and rethrows an API error as a SessionException carrying the
 * parsed error body.
 */
package keyvalue

import app.alerts.model.Flags
import app.auth2.SessionException
import app.errors.ApiErrorException
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import result.parseJsonNonEmpty

class CommonDeleteKeyValuePairApi(
    private val connection: Connection,
    private val sessionErrorParser: Parser<out Flags>
) : DeleteKeyValuePairApi {

    data class Request(private val input: DeleteKeyValuePairApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.DELETE

        override val path: String get() = "/users/${input.userId}/kv/${input.key}"
    }

    /**
     * As with the POST call, an API error is parsed and rethrown as a session error.
     */
    override suspend fun call(input: DeleteKeyValuePairApi.Input) {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        try {
            // Whatever the connection returns is dropped; returning without an exception is the
            // only success signal.
            connection.connect(Request(input))
        } catch (e: ApiErrorException) {
            throw SessionException(sessionErrorParser.parseJsonNonEmpty(e.errorBody))
        }
    }
}
