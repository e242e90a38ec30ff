/*
 * Checks that the levels repository fetches through GetUserLevelsApi and returns the parsed
 * sections unchanged. A stub parser returns a fixed SectionList whatever the body is. A
 * RecordingConnection keeps the request so the test can check that it was one GET to /levels.
 */
package levels

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Event
import app.alerts.model.GroupSection
import app.alerts.model.SectionList
import app.json2.Parser
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import levels2.GetUserLevelsApi
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class LevelsRepositoryImplTest {

    /**
     * Builds a bare section whose level is the given number, so the two sections can be told
     * apart.
     */
    private fun section(total: Int) = object : GroupSection {
        override val level = total
        override val followers = 0
        override val features = listOf<String>()
        override val stickerPacks = listOf<Event>()
    }

    @Test
    fun levelsAreFetchedFromLevelsAndAnsweredAsSections() = runBlocking {
        val sections = listOf(section(10), section(20))
        val parser = object : Parser<SectionList> {
            override fun parse(data: String) = object : SectionList {
                override val levels = sections
            }
        }
        val connection = RecordingConnection()

        val levels = LevelsRepositoryImpl(GetUserLevelsApi(connection, parser)).getLevels()

        // Anonymous objects compare by identity, so the repository must hand back these very
        // section objects.
        assertEquals(sections, levels)
        // single() fails if there were zero requests or more than one.
        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.GET, request.method)
        assertEquals("/levels", request.path)
    }
}
