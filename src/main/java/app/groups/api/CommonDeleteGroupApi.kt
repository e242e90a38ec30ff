/*
 * Deletes a group for a user. call rejects an empty user id, then sends a DELETE request to a path
 * built from the user and group ids through the connection, and ignores whatever connect returns.
 */
package app.groups.api

import app.errors.MissingUserIdException
import app.network2.Connection
import app.groups.api.GroupMemberApi.GroupMemberInput

/**
 * Common support for deleting a group
 */
class CommonDeleteGroupApi(
    private val connection: Connection
) : GroupMemberApi {
    override suspend fun call(input: GroupMemberInput) {
        // An empty user id would give a path like /users//communities/g1, so it is rejected before
        // any request is sent.
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }
        connection.connect(DeleteGroupRequest(
            userId = input.userId,
            groupId = input.groupId
        ))
    }

    /**
     * Support [Connection.Request] for deleting a group
     */
    data class DeleteGroupRequest(
        private val userId: String,
        private val groupId: String
    ) : Connection.Request {
        override val path: String
            get() = "/users/$userId/communities/$groupId"
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.DELETE
    }
}
