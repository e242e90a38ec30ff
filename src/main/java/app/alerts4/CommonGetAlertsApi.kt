/*
 * Fetches a user's alert list in the same steps as the count API: it validates the user id, builds
 * a GET Request, sends it through the Connection and parses the response into a ContentList.
 */
package app.alerts4

import app.alerts.model.ContentList
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.RequestMethod

class CommonGetAlertsApi constructor(
    private val connection: Connection,
    private val parser: Parser<out ContentList>,
) : GetAlertsApi {

    override suspend fun execute(input: GetAlertsApi.Input): ContentList {

        // Checked before the request is built, so an empty id throws without touching the network.
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        val request = Request(
            userId = input.userId,
            lastAlertId = input.lastAlertId,
        )

        val response = connection.connect(request)
        return parser.parse(response)
    }

    data class Request(
        private val userId: String,
        private val lastAlertId: String?,
    ) : Connection.Request {

        override val method: RequestMethod = RequestMethod.GET
        /**
         * For example, userId "42" gives users/42/alerts.
         */
        override val path: String = "users/$userId/alerts"

        /**
         * With lastAlertId "a9" the parameters are lastId=a9; with null they are an empty map.
         */
        private val params = lastAlertId?.let { mapOf(
            LAST_ID_PARAM to it,
        ) } ?: mapOf()

        override val parameters: Map<String, Any> get() = params
    }

    /**
     * LAST_ID_PARAM is also the query key in CommonAlertCountApi.Request. USERS_PART builds only
     * that class's path, because this class writes its users segment inline.
     */
    companion object {
        const val LAST_ID_PARAM = "lastId"
        const val USERS_PART = "users"
    }
}
