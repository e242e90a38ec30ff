/*
 * Creates a key-value pair in a user's store by POSTing key, value, scope and permission to
 * /users/{userId}/kv. An empty userId is rejected up front. An ApiErrorException from the
 * connection is turned into a SessionException that carries the parsed error body. A successful
 * response is ignored.
 */
package app.keyvalue.api

import app.auth2.SessionException
import app.errors.ApiErrorException
import app.errors.MissingUserIdException
import app.json2.Parser
import app.alerts.model.Flags
import app.network2.Connection
import result.parseJsonNonEmpty

class CommonPostKeyValuePairApi(private val connection: Connection, private val sessionErrorParser: Parser<out Flags>) :
    PostKeyValuePairApi {
    override suspend fun call(input: PostKeyValuePairApi.Input) {
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        // Only ApiErrorException is translated here; any other exception from connect propagates
        // unchanged.
        try {
            connection.connect(Request(input))
        } catch (e: ApiErrorException) {
            // The error body is parsed and rethrown as a session error.
            val error: Flags = sessionErrorParser.parseJsonNonEmpty(e.errorBody)
            throw SessionException(error)
        }
    }

    data class Request(private val input: PostKeyValuePairApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.POST

        override val path: String
            get() = "/users/${input.userId}/kv"

        override val bodyFields: Map<String, Any?>
            get() = mapOf(
                "key" to input.key,
                "value" to input.value,
                "scope" to input.scope,
                "permission" to input.permission,
            )
    }
}
