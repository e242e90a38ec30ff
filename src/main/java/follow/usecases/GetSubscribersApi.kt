/*
 * Fetches a page of a user's followers: execute throws MissingUserIdException before any network
 * call when userId is empty, otherwise sends a GET built from the input and hands the raw response
 * to the injected parser.
 */
package follow.usecases

import app.alerts.model.UserPage
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class GetSubscribersApi(
    private val connection: Connection,
    private val parser: Parser<UserPage>
) : UserListApi {
    override suspend fun execute(input: UserListApi.Input): UserPage {
        if (input.userId.isEmpty()) throw MissingUserIdException()
        val json = connection.connect(Request(input))
        return parser.parse(json)
    }

    data class Request(private val input: UserListApi.Input) : Connection.Request {
        override val path: String = "/users/${input.userId}/followers"
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
        /**
         * lastId is sent only when non-null, so a null cursor sends no parameters at all.
         */
        override val parameters: Map<String, Any> = input.lastId?.let { mapOf("lastId" to it) }
            ?: emptyMap()
    }
}
