/*
 * Asks the server whether a user has graduated. call builds a GET request for the user's graduated
 * path, sends it through the connection and parses the reply into a FlagHolder.
 */
package app.user.api

import app.alerts.model.FlagHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class CommonIsGraduatedApi(
    private val connection: Connection,
    private val parser: Parser<FlagHolder>
) : GetGraduatedApi {

    data class Request(private val input: GetGraduatedApi.Input) : Connection.Request {

        override val method: Connection.RequestMethod get() = Connection.RequestMethod.GET

        override val path: String get() = "/users/${input.userId}/graduated"
    }

    /**
     * An empty userId skips the request and throws MissingUserIdException. If connect or parse
     * yields null, the call throws the same exception.
     */
    override suspend fun call(input: GetGraduatedApi.Input): FlagHolder = input
        .takeIf { it.userId.isNotEmpty() }
        ?.let { connection.connect(Request(input)) }
        ?.let { parser.parse(data = it) }
        ?: throw MissingUserIdException()
}
