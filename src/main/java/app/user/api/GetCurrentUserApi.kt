/*
 * Fetches the current user with a GET that carries the input token as a Bearer Authorization
 * header, then parses the response into a User2. When the Connection throws an ApiErrorException,
 * its error body is parsed into Flags and rethrown inside a SessionException.
 */
package app.user.api

import app.alerts.model.Flags
import app.alerts.model.User2
import app.auth2.SessionException
import app.errors.ApiErrorException
import app.json2.Parser
import app.network2.Connection
import result.parseJsonNonEmpty

class GetCurrentUserApi(
    private val connection: Connection,
    private val parser: Parser<User2>,
    private val errorParser: Parser<Flags>
) : CurrentUserApi {
    data class Request(
        private val token: String
    ) : Connection.Request {
        override val method = Connection.RequestMethod.GET
        override val path = "/users/current"
        override val headers = mapOf(
            "Authorization" to "Bearer $token"
        )
    }

    override suspend fun call(input: CurrentUserApi.CurrentUserInput): User2 {
        // The try wraps only the connect call, so failures raised by parser.parse are not turned
        // into a SessionException.
        return parser.parse(
            try {
                connection.connect(
                    request = Request(
                        token = input.token
                    )
                )
            } catch (ex: ApiErrorException) {
                throw SessionException(errorParser.parseJsonNonEmpty(ex.errorBody))
            }
        )
    }
}
