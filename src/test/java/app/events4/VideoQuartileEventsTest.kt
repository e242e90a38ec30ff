/*
 * Connects a CommonEventsViewModel to a real QuartileReducer and FeedViewTracker through a proxy
 * Store, then reads what the backend rule received. Each dispatched action goes straight into the
 * middleware with a fresh MainState. The tracker posts through a KtorConnection on the OkHttp
 * engine, and modifiers() polls the backend until enough bodies have arrived. One scope is shared
 * by the tracker and the view model, and it is cancelled after each test so no posting outlives
 * the case.
 */
package app.events4

import ads.QuartileReducer
import ads.analytics.UserAnalyticsApi
import app.alerts.query.FeedSelectors
import app.di.ServiceEndpoint
import app.events.FeedViewTracker
import app.network2.KtorConnection
import app.state2.MainState
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.redux.Store
import io.ktor.client.engine.okhttp.OkHttp
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action

/**
 * Video progress tracked by the events view model goes through the store to QuartileReducer and from
 * there through FeedViewTracker to the backend stand-in's /events.
 */
@RunWith(RobolectricTestRunner::class)
class VideoQuartileEventsTest {

    /**
     * The rule starts the backend for each test, and its events() list grows with every body
     * posted to it.
     */
    @get:Rule val server = BackendRule()
    private val backend = server.backend
    /**
     * Under a SupervisorJob, one failed post does not cancel the other posts running in the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
    }

    private fun viewModel(): CommonEventsViewModel {
        // The analytics session answers every method by its return type: false for Boolean, 0 for
        // Long, an empty map for Map, and a fixed string for anything else.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAnalyticsApi.Session::class.java)) { _, m, _ ->
            when (m.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                Map::class.java -> emptyMap<String, Any>()
                else -> "s"
            }
        } as UserAnalyticsApi.Session
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.V2Endpoint.User(), emptyList(), OkHttp.create(), null, null)
        // The tracker sends through this connection and scope. The reducer is the middleware that
        // the proxy store calls.
        val middleware = QuartileReducer(FeedViewTracker(UserAnalyticsApi(connection, session), scope, Dispatchers.IO, null))
        // The store hands each dispatched action to its middleware, as the app's store does.
        @Suppress("UNCHECKED_CAST")
        val store = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Store::class.java)) { _, m, args ->
            if (m.name == "dispatch") middleware.handle(MainState(), args!![0] as Action)
            // Every Store call other than dispatch does nothing, and every call returns null.
            null
        } as Store<MainState>
        return CommonEventsViewModel(store, FeedSelectors(store), scope, Dispatchers.Default)
    }

    /**
     * Polls every 50 ms for up to 10 seconds until count bodies exist. It then waits 200 ms more,
     * so that surplus events also land in the set. Each body must hold exactly one event, because
     * single() throws otherwise, and the modifier under its data is read.
     */
    private fun modifiers(count: Int): Set<String> {
        val until = System.currentTimeMillis() + 10_000
        while (backend.events().size < count && System.currentTimeMillis() < until) Thread.sleep(50)
        Thread.sleep(200)
        return backend.events().map { it.jsonObject["events"]!!.jsonArray.single().jsonObject["data"]!!.jsonObject["modifier"]!!.jsonPrimitive.content }.toSet()
    }

    @Test
    fun progressReportsTheViewAndEachQuartilePassed() {
        // 45 of 60 seconds is 75%, which passes the 25, 50 and 75 quartiles but not 100. The
        // expected result is a view plus three quartiles: four bodies.
        viewModel().trackVideoProgress("item-1", "user-1", time = 45, duration = 60)

        // 25..75 step 25 yields 25, 50 and 75.
        val quartiles = (25..75 step 25).map { "view-quartile?quartile=$it" }
        assertEquals(setOf("view") + quartiles, modifiers(4))
    }

    @Test
    fun noProgressWithoutADurationAndCompletedReportsOnlyTheLastQuartile() {
        val events = viewModel()
        // A zero duration reports neither a view nor a quartile.
        events.trackVideoProgress("item-1", "user-1", time = 0, duration = 0)
        // Completed playback reports only quartile 100, which is why a single body is awaited.
        events.trackVideoPlayback("item-1", "user-1", duration = 30)

        assertEquals(setOf("view-quartile?quartile=100"), modifiers(1))
    }
}
