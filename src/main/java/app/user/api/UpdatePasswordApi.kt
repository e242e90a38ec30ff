/*
 * Changes a user's password with a PUT request to that user's password path. The new password goes
 * in the body, and an optional token becomes a bearer Authorization header. The reply is never
 * parsed, and the call returns nothing.
 */
package app.user.api

import app.errors.MissingUserIdException
import app.network2.Connection

class UpdatePasswordApi(private val connection: Connection) : ChangePasswordApi {
    override suspend fun call(input: ChangePasswordApi.ChangePasswordInput) {
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }
        Request(input.userId, input.newPassword, input.token)
            .let { connection.connect(it) }
    }

    data class Request(
        val userId: String,
        val newPassword: String,
        val token: String?,
    ) : Connection.Request {

        override val method = Connection.RequestMethod.PUT

        override val path = "/users/$userId/password"

        private val params: Map<String, Any> = mapOf("newPassword" to newPassword)

        /**
         * A null token sends no header at all; a token abc yields Authorization: Bearer abc.
         */
        override val headers: Map<String, String>
            get() = if (token != null) mapOf("Authorization" to "Bearer $token") else emptyMap()

        override val bodyFields: Map<String, Any>
            get() = params
    }
}
