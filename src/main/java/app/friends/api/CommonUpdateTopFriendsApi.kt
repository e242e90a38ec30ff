/*
 * Builds a Request from the input, whose path holds the user id and whose one body field,
 * "friends", is the id list, and hands it to the connection.
 */
package app.friends.api

import app.errors.MissingUserIdException
import app.network2.Connection

/** PUT /users/{id}/topFriends: replaces the user's top friends with the given ids, in order. */
class CommonUpdateTopFriendsApi(private val connection: Connection) : UpdateTopFriendsApi {

    data class Request(private val input: UpdateTopFriendsApi.Input) : Connection.Request {
        override val method: Connection.RequestMethod get() = Connection.RequestMethod.PUT
        override val path: String get() = "/users/${input.userId}/topFriends"
        override val bodyFields: Map<String, Any> get() = mapOf("friends" to input.friends)
    }

    override suspend fun call(input: UpdateTopFriendsApi.Input) {
        // Checked before the request is built, so an empty id never reaches a path such as
        // /users//topFriends.
        if (input.userId.isEmpty()) throw MissingUserIdException()
        connection.connect(Request(input))
    }
}
