package app.groups.api

import app.alerts.model.Group
import app.json2.Parser
import app.network2.Connection

/**
 * Common get group by name API
 *
 * @param connection implementation to make the request
 * @param parser implementation to parse response
 */
class CommonGetGroupByNameApi(
    private val connection: Connection,
    private val parser: Parser<Group>
) : GroupByNameUseCase {
    override suspend fun call(input: GroupByNameUseCase.GroupByNameInput): Group =
        parser.parse(
            connection.connect(GroupByNameRequest(input = input))
        )

    /**
     * A [Connection.Request] to get a group by name
     */
    data class GroupByNameRequest(
        private val input: GroupByNameUseCase.GroupByNameInput
    ) : Connection.Request {
        override val path: String
            get() = "/communities/searchByName"
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.POST
        // The name is sent in the POST body under "communityName", not in the path.
        override val bodyFields: Map<String, Any>
            get() = mapOf(
                "communityName" to input.name
            )
    }
}
