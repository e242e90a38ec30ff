package ads.analytics

import app.di.ServiceEndpoint
import app.network2.Connection
import app.network2.KtorConnection
import backend.BackendRule
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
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

    private val session = object : UserAnalyticsApi.Session {
        override val userId = "u1"
        override val device = "phone"
        override val deviceDetails = "robolectric"
        override val platform = "android"
        override val clientVersion = "1.0"
        override val id = "s1"
        override val clientTimestamp = 1234L
        override val isOnWifi = true
        override val user = mapOf<String, Any>("age" to 12)
        override val isDebug = false
        override val bundleId = "com.example"
    }

    private fun connection(environment: Connection.Environment): Connection =
        KtorConnection(Dispatchers.IO, environment, emptyList(), OkHttp.create(), null, null)

    @Test
    fun userEventsAreKeptInOrderAndAdClicksAreTracked() = runBlocking {
        val events = UserAnalyticsApi(connection(ServiceEndpoint.V2Endpoint.User()), session)
        assertTrue(events.call("feed_opened" to mapOf("tab" to "home")))
        assertTrue(events.call("post_liked" to mapOf("feedItemId" to "f1")))
        val kept = backend.events()
        assertEquals(2, kept.size)
        assertEquals("u1", kept[0].jsonObject["session"]!!.jsonObject["userId"]!!.jsonPrimitive.content)
        assertTrue(kept[1].jsonObject["events"]!!.toString().contains("post_liked"))

        AdClickAnalyticsApi(connection(ServiceEndpoint.V2Endpoint.Ads())).call(AdClickAnalyticsApi.Input(7, 1, 9, "com.example", 42, "8.0"))
        val click = backend.adEvents().single().jsonObject
        assertEquals("v2/click", click["path"]!!.jsonPrimitive.content)
        assertEquals("7", click["placement"]!!.jsonPrimitive.content)
    }
}
