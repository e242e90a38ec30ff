/*
 * Updates a user's profile bio. After the user id is checked, a PUT request goes to that user's
 * profileBio path with the bio in the body, and the reply is parsed into a Description.
 */
package app.user.api

import app.alerts.model.Description
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection

class UpdateBioApi(
    private val connection: Connection,
    private val bioParser: Parser<Description>
) : UpdateUserBioApi {

    override suspend fun call(input: UpdateUserBioApi.UpdateUserBioInput): Description {
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }
        return Request(input)
            .let { connection.connect(it) }
            .let { bioParser.parse(it) }
    }

    data class Request(val input: UpdateUserBioApi.UpdateUserBioInput) : Connection.Request {
        override val path: String = "/users/${input.userId}/profileBio"

        private val params: Map<String, Any> =
            mapOf("bio" to input.bio)

        override val method = Connection.RequestMethod.PUT

        /**
         * Returns the map built once when the request was created, so repeated reads give the same
         * instance.
         */
        override val bodyFields: Map<String, Any>
            get() = params
    }
}
