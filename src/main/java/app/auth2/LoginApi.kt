/*
 * Logs a user in by sending a POST with username and password to /users/login over the given
 * Connection, then parsing the response into a LoggedUser. An ApiErrorException thrown by either
 * the connection or the parser is caught. Its error body is parsed into Flags and rethrown as a
 * SessionException. login turns the nullable LoginInput into an Input and delegates to execute.
 */
package app.auth2

import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.errors.ApiErrorException
import app.json2.Parser
import app.network.SuspendUseCase
import app.network2.Connection
import result.parseJson

class LoginApi(
    private val connection: Connection,
    private val loggedUserParser: Parser<LoggedUser>,
    private val sessionErrorParser: Parser<Flags>,
) : SuspendUseCase<LoginApi.Input, LoggedUser> {

    override suspend fun execute(input: Input): LoggedUser {
        try {
            val request = Request(input.username, input.password)
            val response = connection.connect(request)
            return loggedUserParser.parse(response)
        } catch (e: ApiErrorException) {
            // If parsing the error body throws, that exception escapes from the catch block in
            // place of a SessionException.
            val flags = sessionErrorParser.parseJson(e.errorBody)
            throw SessionException(flags)
        }
    }

    private data class Request(
        private val username: String,
        private val password: String,
    ) : Connection.Request {

        override val method: Connection.RequestMethod = Connection.RequestMethod.POST

        override val path: String = "/users/login"

        /**
         * Built once when the Request is constructed, because this is an initialized property and
         * not a getter.
         */
        override val bodyFields: Map<String, Any> = mapOf(
            "username" to username,
            "password" to password,
        )

    }

    data class Input(
        val username: String,
        val password: String,
    )

    /** What the session repository hands over; absent values are sent as empty strings. */
    data class LoginInput(
        val username: String?,
        val password: String?,
    )

    /**
     * For example, a LoginInput with a null username and password "pw" is sent as Input("", "pw").
     */
    suspend fun login(input: LoginInput): LoggedUser =
        execute(Input(input.username.orEmpty(), input.password.orEmpty()))

}
