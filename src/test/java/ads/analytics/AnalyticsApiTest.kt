/*
 * Checks the two analytics request builders against a RecordingConnection, which keeps each
 * Request it is handed. A user event becomes one POST to /events. Its body carries the session's
 * time, a session map and the event list. A publisher event becomes a GET whose path is built from
 * the event data's feedItemID and modifier.
 */
package ads.analytics

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class AnalyticsApiTest {

    @Test
    fun userEventsArePostedToEventsWithTheSession() = runBlocking {
        val connection = RecordingConnection()
        val sent = UserAnalyticsApi(connection, AnalyticsTestSession).call("feed_opened" to mapOf("tab" to "home"))

        assertTrue(sent)
        // single() also fails the test if the call sent no request or more than one.
        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.POST, request.method)
        assertEquals("/events", request.path)
        // 1234L is AnalyticsTestSession.clientTimestamp, so the body's time comes from the session
        // object.
        assertEquals(1234L, request.bodyFields["time"])
        val sessionData = request.bodyFields["session"] as Map<*, *>
        assertEquals("u1", sessionData["userId"])
        // The session exposes only userId, and the body repeats that value under originalUserId.
        assertEquals("u1", sessionData["originalUserId"])
        assertEquals(true, sessionData["onWifi"])
        assertEquals(
            listOf(mapOf("name" to "feed_opened", "data" to mapOf("tab" to "home"))),
            request.bodyFields["events"]
        )
    }

    @Test
    fun publisherEventsGetTheFeedItemAndModifierPath() = runBlocking {
        val connection = RecordingConnection()
        PublisherAnalyticsApi(connection).call("impression" to mapOf("feedItemID" to "abc", "modifier" to "click"))

        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.GET, request.method)
        // feedItemID abc and modifier click give the path /feedItems/abc/click.
        assertEquals("/feedItems/abc/click", request.path)
    }
}
