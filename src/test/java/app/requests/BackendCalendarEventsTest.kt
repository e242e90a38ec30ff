/*
 * Runs the calendar APIs against a BackendRule whose backend reads a test-controlled clock. The
 * first test signs up, creates a community and posts two events plus one plain item with raw
 * backend calls. It then reads them with the list, featured and detail APIs. The second test
 * closes the backend first, so an API can only end in MissingUserIdException if it rejects the
 * empty user id without sending a request.
 */
package app.requests

import app.alerts.model.Group
import app.di.ApiFactory
import app.errors.MissingUserIdException
import app.groups.api.CreateGroupApi
import app.json2.Parser
import app.paging.ListRequestInput
import backend.Backend
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventListParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A community's calendar (events are feed items with an event time) against the backend stand-in,
 * through the calendar APIs that ApiFactory builds and the app's event parsers.
 */
@RunWith(RobolectricTestRunner::class)
class BackendCalendarEventsTest {

    /**
     * Adapts GroupParser to the app.json2.Parser<Group> that createCreateGroupApi takes.
     */
    private val groupParser = object : Parser<Group> {
        override fun parse(data: String) = GroupParser().parse(data)
    }

    /**
     * The backend's clock lambda reads this field, so adding to now moves the backend's time.
     */
    private var now = 1_700_000_000_000L
    /**
     * Sessions last 7 days: 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
     */
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 7 * 24 * 60 * 60 * 1000L))
    private val backend = server.backend

    @Test
    fun aCommunitysEventsArePagedFeaturedAndReadOneByOne() = runBlocking {
        val ann = server.signUp("ann_1")
        // Moving the clock 25 hours (90,000,000 ms) still keeps the token inside its 7-day
        // lifetime.
        now += 25 * 60 * 60 * 1000L
        val api = server.connection(ann.token)
        val cats = ApiFactory.createCreateGroupApi(api, groupParser).call(CreateGroupApi.Input("Cats", "img", "animals"))
        // Posts string fields as JSON primitives straight to the backend and returns the id of the
        // created feed item from the response.
        fun post(vararg fields: Pair<String, String>) = backend.call("POST", "/users/${ann.id}/postToFeed", ann.token,
            JsonObject(fields.associate { (k, v) -> k to JsonPrimitive(v) }))
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        // "Show" is at now + 2 h and is posted before "Quiz" at now + 1 h, so post order and event
        // order differ.
        val late = post("title" to "Show", "communityId" to cats.id, "eventTimestamp" to "${now + 7_200_000}")
        val early = post("title" to "Quiz", "communityId" to cats.id, "eventTimestamp" to "${now + 3_600_000}")
        // This item has no eventTimestamp and must not appear in any calendar list.
        post("text" to "no event", "communityId" to cats.id)

        val list = ApiFactory.createCalendarEventsApi(api, JamEventListParser())
        val all = list.execute(ListQuery.ListQueryInput(ann.id, ListRequestInput(1, 20), mapOf("communityId" to cats.id)))
        // Events come back ordered by event time, with "Quiz" before "Show", and the plain post is
        // left out.
        assertEquals(listOf(early, late), all.events.map { it.id })
        // Page 2 with page size 1 holds only the later event; two events at one per page give
        // pageCount 2.
        val second = list.execute(ListQuery.ListQueryInput(ann.id, ListRequestInput(2, 1), mapOf("communityId" to cats.id)))
        assertEquals(listOf(late) to 2, second.events.map { it.id } to second.metadata.pageCount)

        val featured = ApiFactory.createFeaturedCalendarEventsApi(api, JamEventListParser())
        assertEquals(listOf(early, late), featured.execute(FeaturedCalendarEventsApi.FeaturedEventsInput(ann.id)).events.map { it.id })
        val detail = ApiFactory.createCalendarEventDetailApi(api, JamEventParser())
        assertEquals("Show", detail.execute(CalendarEventDetailApi.CalendarEventDetailInput(ann.id, late)).title)
    }

    @Test
    fun anEmptyUserIdIsRejectedBeforeAnyRequest() = runBlocking {
        // The connection is taken before the backend closes; after close any request would fail,
        // so the exception below can only come from the user id check.
        val offline = server.connection()
        backend.close()
        val noUser = listOf(
            runCatching { ApiFactory.createCalendarEventsApi(offline, JamEventListParser()).execute(ListQuery.ListQueryInput("", ListRequestInput(1, 20), emptyMap())) },
            runCatching { ApiFactory.createFeaturedCalendarEventsApi(offline, JamEventListParser()).execute(FeaturedCalendarEventsApi.FeaturedEventsInput("")) },
            runCatching { ApiFactory.createCalendarEventDetailApi(offline, JamEventParser()).execute(CalendarEventDetailApi.CalendarEventDetailInput("", "e1")) },
        )
        // Every one of the three calls must fail with MissingUserIdException.
        assertTrue(noUser.all { it.exceptionOrNull() is MissingUserIdException })
    }
}
