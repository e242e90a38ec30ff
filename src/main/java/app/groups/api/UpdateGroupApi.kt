/*
 * Edits a group: execute sends a PUT to the group's own path with the edited fields and returns
 * the parsed GroupHolder.
 */
package app.groups.api

import app.alerts.model.GroupHolder
import app.json2.Parser
import app.network2.Connection

class UpdateGroupApi(
    private val connection: Connection,
    private val parser: Parser<out GroupHolder>
) : GroupEditUseCase {
    override suspend fun execute(input: GroupEditUseCase.GroupEditInput): GroupHolder {
        val response =
            connection.connect(Request(input))
        return parser.parse(response)
    }

    data class Request(private val input: GroupEditUseCase.GroupEditInput) : Connection.Request {
        override val path: String = "/communities/${input.id}"
        override val method: Connection.RequestMethod = Connection.RequestMethod.PUT
        /**
         * Rebuilt on each read: the name and category pairs are always present, while imageData
         * and pinnedFeedItemId are added only when non-null, so setting only imageData gives three
         * entries.
         */
        override val bodyFields
            get() = listOfNotNull(
                "name" to input.name,
                "category" to input.category,
                input.imageData?.let { "imageData" to it },
                input.pinnedFeedItemId?.let { "pinnedFeedItemId" to it }
            ).toMap()
    }
}
