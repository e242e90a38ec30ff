/*
 * Runs UserAnalyticsApi and AdClickAnalyticsApi against the BackendRule server, each on a
 * connection built for its own ServiceEndpoint environment. It then reads back what the backend
 * kept. Events posted one after another are stored as separate entries in call order. An ad click
 * is stored as one ad event whose path and placement come from the click input.
 */
package ads.analytics

import app.di.ServiceEndpoint
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics and ad tracking calls reach the backend stand-in through the app's analytics requests on their own domains. */
@RunWith(RobolectricTestRunner::class)
class BackendAnalyticsTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun userEventsAreKeptInOrderAndAdClicksAreTracked() = runBlocking {
        val events = UserAnalyticsApi(server.connection(environment = ServiceEndpoint.V2Endpoint.User()), AnalyticsTestSession)
        assertTrue(events.call("feed_opened" to mapOf("tab" to "home")))
        assertTrue(events.call("post_liked" to mapOf("feedItemId" to "f1")))
        val kept = backend.events()
        // Two calls give two kept entries, so each call is stored on its own rather than merged.
        assertEquals(2, kept.size)
        assertEquals("u1", kept[0].jsonObject["session"]!!.jsonObject["userId"]!!.jsonPrimitive.content)
        assertTrue(kept[1].jsonObject["events"]!!.toString().contains("post_liked"))

        // The Input's first argument, 7, comes back as the stored placement, written as the string
        // "7".
        AdClickAnalyticsApi(server.connection(environment = ServiceEndpoint.V2Endpoint.Ads())).call(AdClickAnalyticsApi.Input(7, 1, 9, "com.example", 42, "8.0"))
        val click = backend.adEvents().single().jsonObject
        assertEquals("click", click["path"]!!.jsonPrimitive.content)
        assertEquals("7", click["placement"]!!.jsonPrimitive.content)
    }
}
