/*
 * Sets a user's age and returns the parsed flag holder from the reply. The user id is checked
 * first, then placed in the request path, while the age goes in the body.
 */
package app.user.api

import app.alerts.model.FlagHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class SetAgeApi(
    private val connection: Connection,
    private val parser: Parser<FlagHolder>
) : UpdateUserAgeApi {
    override suspend fun call(input: UpdateUserAgeApi.UpdateUserAgeInput): FlagHolder {

        // An empty id would yield the path /users//age, so the call throws before any request is
        // built or sent.
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        return Request(input)
            .let { connection.connect(it) }
            .let { parser.parse(it) }
    }

    data class Request(val input: UpdateUserAgeApi.UpdateUserAgeInput) : Connection.Request {
        override val path: String = "/users/${input.userId}/age"

        override val method = Connection.RequestMethod.POST

        override val bodyFields: Map<String, Any> = mapOf("age" to input.age)
    }
}
