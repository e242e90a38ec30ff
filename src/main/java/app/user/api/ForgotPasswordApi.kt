/*
 * Posts a username and email to the forgot-password endpoint and returns nothing on success. The
 * request is built from a SignUpApi.SignUpInput. When the Connection throws an ApiErrorException,
 * its error body is parsed into Flags and rethrown as a SessionException.
 */
package app.user.api

import app.alerts.model.Flags
import app.auth2.SessionException
import app.errors.ApiErrorException
import app.json2.Parser
import app.network2.Connection
import result.parseJson

class ForgotPasswordApi(
    private val connection: Connection,
    private val errorParser: Parser<Flags>
) : SignUpApi {

    class ForgotPasswordRequest(input: SignUpApi.SignUpInput) : Connection.Request {
        override val path = "/users/forgotPassword"
        override val method = Connection.RequestMethod.POST
        override val bodyFields = mapOf<String, Any>(
            "username" to input.username,
            "email" to input.email
        )
    }

    override suspend fun call(input: SignUpApi.SignUpInput) {
        try {
            connection.connect(
                ForgotPasswordRequest(input)
            )
        } catch (ex: ApiErrorException) {
            // Only ApiErrorException is converted here; other failures pass through unchanged.
            throw SessionException(errorParser.parseJson(ex.errorBody))
        }
    }
}
