/*
 * Sets the value under one existing key. Unlike the POST call, the key goes into the path
 * /users/{userId}/kv/{key} and only the value is sent in the body. An empty userId is rejected,
 * and connection errors propagate untranslated.
 */
package app.keyvalue.api

import app.errors.MissingUserIdException
import app.network2.Connection

class CommonPutKeyValuePairApi(private val connection: Connection) : PutKeyValuePairApi {
    override suspend fun call(input: PutKeyValuePairApi.Input) {
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        connection.connect(Request(input))
    }

    data class Request(private val input: PutKeyValuePairApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.PUT

        override val path: String
            get() = "/users/${input.userId}/kv/${input.key}"

        override val bodyFields: Map<String, Any?>
            get() = mapOf("value" to input.value)
    }
}
