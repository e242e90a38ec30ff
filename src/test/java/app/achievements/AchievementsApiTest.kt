/*
 * Checks that CommonGetAchievementsForGroupApi sends one request to /achievements/<group id> and
 * returns the achievements its parser reads from the response. The fake connection answers
 * "first", and the parser yields the badge only for that text. Getting the badge back therefore
 * shows that the response body went through the parser.
 */
package app.achievements

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Badge
import app.alerts.model.ListHolder
import app.json2.Parser
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class AchievementsApiTest {

    @Test
    fun aCommunitysAchievementsAreFetchedByItsId() = runBlocking {
        val requests = mutableListOf<Connection.Request>()
        val connection = object : Connection {
            override suspend fun connect(request: Connection.Request): String {
                requests += request
                return "first"
            }
        }
        val badge = object : Badge {
            override val id = "b1"
            override val name = "First post"
            override val description = ""
            override val progress = 1f
            override val lockImageUrl = ""
            override val unlockImageUrl = ""
        }
        val parser = object : Parser<ListHolder> {
            override fun parse(data: String) = object : ListHolder {
                override val achievements = if (data == "first") listOf(badge) else emptyList()
            }
        }
        // The Input's group id, g7, becomes the last path segment.
        val result = CommonGetAchievementsForGroupApi(connection, parser).execute(AchievementsUseCase.Input("g7"))
        assertEquals(listOf(badge), result)
        assertEquals("/achievements/g7", requests.single().path)
    }
}
