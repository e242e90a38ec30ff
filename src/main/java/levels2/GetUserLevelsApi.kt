/*
 * Fetches level sections with a GET request to /levels and parses the response text into a section
 * list.
 */
package levels2

import app.alerts.model.GroupSection
import app.alerts.model.SectionList
import app.json2.Parser
import app.network2.Connection

class GetUserLevelsApi(
    private val connection: Connection,
    private val parser: Parser<SectionList>
) : LevelsApi {
    /**
     * Defaults fix the method and path, so each call builds the same request.
     */
    private class LevelsRequest(
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET,
        override val path: String = "/levels"
    ) : Connection.Request

    override suspend fun execute(input: Unit): List<GroupSection> {
        // The connection result is cast to String for the parser; any other type throws
        // ClassCastException.
        val response = connection.connect(LevelsRequest()) as String
        return parser.parse(response).sections
    }
}
