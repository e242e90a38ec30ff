/*
 * Joins a user to a group: execute rejects an empty user id, POSTs the input to that user's
 * communities path, parses the response as a DurationHolder and returns only its joinedAt value.
 */
package app.groups.api

import app.alerts.model.DurationHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import com.mivolor.pj.mobile.common.shared.apis.usecases.groups.JoinGroupsApi
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class JoinGroupApi(
    private val connection: Connection,
    private val parser: Parser<out DurationHolder>
) : JoinGroupsApi {
    override suspend fun execute(input: JoinGroupsApi.Input): Long {
        // Checked before any request is built, since an empty id would give the path
        // "/users//communities".
        if (input.userId.isEmpty()) {
            throw  MissingUserIdException()
        }
        val response =
            connection.connect(Request(input))
        val friendList = parser.parse(response)
        return friendList.joinedAt
    }

    private data class Request(private val input: JoinGroupsApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod = Connection.RequestMethod.POST
        override val path: String = "/users/${input.userId}/communities"
        /**
         * The input's body is encoded to a JSON string here, where the other requests in this
         * package supply bodyFields instead.
         */
        override val body = Json.encodeToString(input.body)
    }
}
