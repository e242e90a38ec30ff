/*
 * Fetches a group's badges by sending a GET request for the group through the connection and
 * returning the achievements list that the parser reads from the response text.
 */
package app.achievements

import app.alerts.model.Badge
import app.alerts.model.ListHolder
import app.json2.Parser
import app.network2.Connection

class CommonGetAchievementsForGroupApi(
    private val connection: Connection,
    private val parser: Parser<out ListHolder>
) :
    AchievementsUseCase {
    override suspend fun execute(input: AchievementsUseCase.Input): List<Badge> {
        val string = connection.connect(CommonGetAchievementsForGroupApi.Request(input.groupId))
        // Parse failures are not caught here and reach the caller.
        return parser.parse(string).achievements
    }

    data class Request(
        private val groupId: String
    ) : Connection.Request {
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
        override val path: String = "/achievements/$groupId"
    }

    companion object
}
