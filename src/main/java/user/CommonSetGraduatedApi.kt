/*
 * Marks a user as graduated. call throws MissingUserIdException for an empty id, then sends a POST
 * that sets only the method and the user's graduated path, and parses the answer into a
 * FlagHolder.
 */
package user

import app.alerts.model.FlagHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class CommonSetGraduatedApi(
    private val connection: Connection,
    private val parser: Parser<FlagHolder>
) : SetGraduatedApi {

    data class Request(private val input: SetGraduatedApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.POST

        override val path: String get() = "/users/${input.userId}/graduated"
    }

    override suspend fun call(input: SetGraduatedApi.Input): FlagHolder {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        return parser.parse(connection.connect(Request(input)))
    }
}
