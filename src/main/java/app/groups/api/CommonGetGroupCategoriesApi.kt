package app.groups.api

import app.alerts.model.NamedId
import app.alerts.model.ResultList
import app.json2.Parser
import app.network2.Connection

/**
 * Get group categories
 *
 * @param connection the connection
 * @param parser the response parser
 */
class CommonGetGroupCategoriesApi(
    private val connection: Connection,
    private val parser: Parser<ResultList>
) : ListGroupsApi {
    /**
     * Get group categories
     *
     * @param input no input needed
     */
    override suspend fun call(input: Unit): List<NamedId> =
        parser.parse(connection.connect(GroupCategoriesRequest())).items

    /**
     * Get group categories request
     */
    class GroupCategoriesRequest : Connection.Request {
        /**
         * A plain GET with no parameters or body. call returns only the parsed items list, and a
         * non-String response fails the cast there.
         */
        override val method: Connection.RequestMethod
            get() = Connection.RequestMethod.GET
        override val path: String
            get() = "/communities/categories"
    }
}
