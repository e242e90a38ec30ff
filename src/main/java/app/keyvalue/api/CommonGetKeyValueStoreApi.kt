/*
 * Fetches a user's whole key-value store: it rejects an empty userId, sends a GET to
 * /users/{userId}/kv through the connection and lets the parser turn the response into a
 * MapHolder.
 */
package app.keyvalue.api

import app.alerts.model.MapHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class CommonGetKeyValueStoreApi(private val connection: Connection, private val parser: Parser<out MapHolder>) :
    GetKeyValueStoreApi {
    override suspend fun call(input: GetKeyValueStoreApi.GetInput): MapHolder {
        // This check runs first, so no request is ever sent with the path /users//kv.
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        return parser.parse(connection.connect(Request(input)))
    }

    data class Request(private val input: GetKeyValueStoreApi.GetInput) : Connection.Request {
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.GET

        override val path: String
            get() = "/users/${input.userId}/kv"
    }
}
