/*
 * Records the last viewed feed item of a group: execute POSTs the item id to that group's
 * lastViewed path and ignores whatever the connection returns.
 */
package app.groups.api

import app.network2.Connection

class SetLastViewedApi(
    private val connection: Connection
) : GroupViewUseCase {
    override suspend fun execute(input: GroupViewUseCase.GroupViewInput) {
        connection.connect(SetLastViewedRequest(input))
    }

    private class SetLastViewedRequest(input: GroupViewUseCase.GroupViewInput) : Connection.Request {
        override val path: String = "/communities/${input.groupId}/lastViewed"
        override val method: Connection.RequestMethod = Connection.RequestMethod.POST
        override val bodyFields = mapOf("feedItemId" to input.lastViewedId)
    }
}
