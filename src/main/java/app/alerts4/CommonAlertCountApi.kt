/*
 * Fetches a user's alert count. execute checks the user id and turns the input into a GET Request.
 * It sends that request through the Connection and returns whatever CountHolder the parser builds
 * from the response.
 */
package app.alerts4

import app.alerts.model.CountHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.network2.Connection.RequestMethod

class CommonAlertCountApi constructor(
    private val connection: Connection,
    private val parser: Parser<out CountHolder>,
) : AlertCountApi {

    override suspend fun execute(input: AlertCountApi.Input): CountHolder {

        // The check runs before the request is built, so an empty id throws without any call to
        // the connection.
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        val request = Request(
            userId = input.userId,
            lastId = input.lastAlertId,
        )

        val response = connection.connect(request)
        return parser.parse(response)
    }

    data class Request(
        private val userId: String,
        private val lastId: String?,
    ) : Connection.Request {

        override val method: RequestMethod = RequestMethod.GET
        /**
         * The path uses CommonGetAlertsApi's USERS_PART; for example, userId "42" gives
         * users/42/alertsCount.
         */
        override val path: String = "${CommonGetAlertsApi.USERS_PART}/$userId/alertsCount"

        /**
         * A null lastId sends no query parameters. Otherwise the map holds the one entry, keyed by
         * CommonGetAlertsApi.LAST_ID_PARAM.
         */
        private val params = lastId?.let { mapOf(
            CommonGetAlertsApi.LAST_ID_PARAM to it,
        ) } ?: mapOf()

        override val parameters: Map<String, Any> get() = params
    }
}
