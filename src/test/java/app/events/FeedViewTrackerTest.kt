/*
 * Checks that FeedViewTracker turns a view and a 25% quartile of a feed item into GET requests on
 * PublisherAnalyticsApi, one request per call and in call order. It also checks that each call
 * logs one successful "backend-event". A fake Connection records each request and returns an empty
 * string.
 */
package app.events

import ads.analytics.PublisherAnalyticsApi
import app.network2.Connection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Views and quartiles of a feed item go to the publisher analytics API, one GET per event.
 */
@RunWith(RobolectricTestRunner::class)
class FeedViewTrackerTest {

    @Test
    fun viewsAndQuartilesBecomeFeedItemRequestsAndAreLogged() {
        val sent = mutableListOf<Connection.Request>()
        val logged = mutableListOf<Pair<String, Boolean>>()
        val tracker = FeedViewTracker(
            PublisherAnalyticsApi(object : Connection {
                override suspend fun connect(request: Connection.Request): String = "".also { sent += request }
            }),
            CoroutineScope(Dispatchers.Unconfined),
            Dispatchers.Unconfined,
            object : EventLogger {
                override fun log(name: String, data: Map<String, Any?>, success: Boolean, throwable: Throwable?) {
                    logged += name to success
                }
            }
        )

        tracker.trackView("f1")
        tracker.trackQuartile25("f1")

        // The quartile travels as a query string inside the request path.
        assertEquals(listOf("/feedItems/f1/view", "/feedItems/f1/view-quartile?quartile=25"), sent.map { it.path })
        assertEquals(setOf(Connection.RequestMethod.GET), sent.map { it.method }.toSet())
        assertEquals(listOf("backend-event" to true, "backend-event" to true), logged)
    }
}
