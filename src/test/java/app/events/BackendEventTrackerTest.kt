/*
 * Sends tracked actions over a real HTTP client to the server run by BackendRule, then reads back
 * the JSON bodies it received. Each tracker is built with a fixed user id and id store, so the
 * session fields are known in advance. Sending is asynchronous on the test's scope, so the tests
 * poll the server instead of asserting at once. The scope is cancelled after each test so no
 * sender keeps running.
 */
package app.events

import ads.analytics.UserAnalyticsApi
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.bundle.BundleInfoImpl
import app.di.ServiceEndpoint
import app.network2.KtorConnection
import app.platform.ConnectivityStatus
import app.platform.DeviceClock
import app.platform.DeviceProfile
import backend.BackendRule
import identity.IdStore
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tracked actions go through the throttling tracker and ads.analytics' UserAnalyticsApi to the backend stand-in's /events. */
@RunWith(RobolectricTestRunner::class)
class BackendEventTrackerTest {

    /**
     * The rule starts the server before each test and stops it after.
     */
    @get:Rule val server = BackendRule()
    private val backend = server.backend
    /**
     * SupervisorJob keeps one failed send from cancelling the tracker's other coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
    }

    /** Wired as AnalyticsModule and the user events client wire them. */
    private fun tracker(): FeedEventTracker {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both getId and createId return "funnel-1", so session ids and funnel ids are
        // predictable.
        val ids = object : IdStore {
            override fun hasId() = true
            override fun getId() = "funnel-1"
            override fun createId() = "funnel-1"
        }
        val session = DefaultEventMetadata(
            { "user-7" }, ids, DeviceClock(), BundleInfoImpl("app.bundle", "3.2.1"),
            DeviceProfile(context.resources.displayMetrics),
            ConnectivityStatus(context.getSystemService(ConnectivityManager::class.java)), { emptyMap() },
        )
        // Requests go through the OkHttp engine to the User service endpoint.
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.V2Endpoint.User(), emptyList(), OkHttp.create(), null, null)
        return ThrottlingUserEventDispatcher(ids, UserAnalyticsApi(connection, session), scope, Dispatchers.Default, Dispatchers.Default, null)
    }

    /**
     * Polls every 50 ms for up to 10 seconds until count bodies have arrived. It returns whatever
     * arrived, so too few bodies show up as a failed assertion, not a hang.
     */
    private fun received(count: Int): List<JsonObject> {
        val until = System.currentTimeMillis() + 10_000
        while (backend.events().size < count && System.currentTimeMillis() < until) Thread.sleep(50)
        return backend.events().map { it.jsonObject }
    }

    /**
     * Each body must carry exactly one event; single throws otherwise.
     */
    private fun JsonObject.event() = this["events"]!!.jsonArray.single().jsonObject

    @Test
    fun homeViewedReachesTheEventsEndpointWithTheSession() {
        // Logging only queues the event; received waits for it to be sent.
        tracker().logHomeViewed()

        val body = received(1).single()
        assertEquals("area_viewed", body.event()["name"]!!.jsonPrimitive.content)
        assertEquals("home", body.event()["data"]!!.jsonObject["area"]!!.jsonPrimitive.content)
        val session = body["session"]!!.jsonObject
        assertEquals("user-7", session["userId"]!!.jsonPrimitive.content)
        // The session id is the IdStore's id.
        assertEquals("funnel-1", session["id"]!!.jsonPrimitive.content)
        // The host's active network is mobile data, so the session is not on wifi.
        assertEquals("false", session["onWifi"]!!.jsonPrimitive.content)
    }

    @Test
    fun queuedEventsLeaveLowestOrderFirstAndFunnelEventsCarryTheFunnelId() {
        val tracker = tracker()
        tracker.logSignupSuccess()
        tracker.logHomeViewed()

        val names = received(2).map { it.event()["name"]!!.jsonPrimitive.content }
        // The signup is logged first, yet the test expects the home view to arrive before it.
        assertEquals(listOf("area_viewed", "signup_success"), names)
        // Index 1 is the signup body, following the arrival order checked above.
        val signup = backend.events()[1].jsonObject.event()["data"]!!.jsonObject
        assertEquals("funnel-1", signup["funnelId"]!!.jsonPrimitive.content)
    }
}
