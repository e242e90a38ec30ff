/*
 * Looks up several users at once: call POSTs the ids to "/users/lookUp" through the Connection and
 * parses the JSON reply into a UserPage.
 */
package app.user.api

import app.alerts.model.UserPage
import app.json2.Parser
import app.network2.Connection

class GetUsersByIdsApiImpl(
    private val connection: Connection,
    private val parser: Parser<UserPage>
) : GetUsersByIdsApi {

    override suspend fun call(input: GetUsersByIdsApi.Input): UserPage {
        val json = connection.connect(Request(input))
        return parser.parse(json)
    }

    data class Request(
        val input: GetUsersByIdsApi.Input
    ) : Connection.Request {
        override val path: String = "/users/lookUp"
        override val method: Connection.RequestMethod = Connection.RequestMethod.POST
        /**
         * The whole ids list goes in a single request body under "ids".
         */
        override val bodyFields: Map<String, Any> = mapOf("ids" to input.userIds)
    }
}
