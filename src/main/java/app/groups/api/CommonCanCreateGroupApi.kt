/*
 * Asks the server whether a user may create a group. call builds a GET request for that user's
 * CanCreateCommunity rule path, sends it through the connection, and passes the raw response to
 * the parser to produce the CanCreate result.
 */
package app.groups.api

import app.alerts.model.CanCreate
import app.json2.Parser
import app.network2.Connection

class CommonCanCreateGroupApi(
    private val connection: Connection,
    private val parser: Parser<CanCreate>,
) : CanCreateGroupApi {

    data class Request(
        private val userId: String
    ) : Connection.Request {
        override val path: String
            get() = "/users/$userId/rules/CanCreateCommunity"

        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.GET
    }

    override suspend fun call(input: CanCreateGroupApi.Input): CanCreate {
        return connection
            .connect(Request(userId = input.userId))
            .let { parser.parse(it) }
    }
}
