/*
 * Checks that AdClickEventDispatcher reports a feed ad click to AdClickAnalyticsApi and passes the
 * outcome to the EventLogger. A fake Connection records each request and throws the preset failure
 * if there is one. Dispatchers.Unconfined runs the dispatch on the calling thread, and the fake
 * never suspends, so all work is done before dispatchClick returns. The assertions rely on that.
 */
package app.events

import ads.analytics.AdClickAnalyticsApi
import ads.analytics.Session
import app.alerts.model.FeedItemBase
import app.bundle.BundleInfoImpl
import app.network2.Connection
import app.ranges.RangeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A click on a feed ad goes to the ads analytics API as a GET with the ad's placement, line item
 * and creative, and its outcome reaches the event logger; a failure is logged, never thrown.
 */
@RunWith(RobolectricTestRunner::class)
class AdClickDispatchTest {

    /**
     * Requests that reach the fake connection, in order.
     */
    private val sent = mutableListOf<Connection.Request>()
    /**
     * When set, connect records the request and then throws this instead of returning.
     */
    private var failure: Throwable? = null
    /**
     * Each logged entry holds the event name, whether it succeeded and its throwable.
     */
    private val logged = mutableListOf<Triple<String, Boolean, Throwable?>>()

    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String {
            sent += request
            failure?.let { throw it }
            return ""
        }
    }

    /**
     * The numbers are distinct, so each request parameter can be traced to one field.
     */
    private val ad = object : FeedItemBase {
        override val kind = 7
        override val feedItemId = "ad1"
        override val position = 3
        override val userId = "sponsor"
        override val creationTime = 0L
        override val likeCount = 42
    }

    private val dispatcher = AdClickEventDispatcher(
        CoroutineScope(Dispatchers.Unconfined),
        Dispatchers.Unconfined,
        AdClickAnalyticsApi(connection),
        BundleInfoImpl(bundleId = "com.app", version = "7.36.0"),
        RangeUtils(),
        object : Session { override val sdkVersion = "9.1" },
        object : EventLogger {
            override fun log(name: String, data: Map<String, Any?>, success: Boolean, throwable: Throwable?) {
                logged += Triple(name, success, throwable)
            }
        }
    )

    @Test
    fun clickIsSentWithTheAdsIdentifiersAndLogged() {
        dispatcher.dispatchClick(ad)

        val request = sent.single()
        assertEquals("/click", request.path)
        assertEquals(Connection.RequestMethod.GET, request.method)
        // placement comes from kind 7, line_item from likeCount 42, and creative from position 3.
        assertEquals(7, request.parameters["placement"])
        assertEquals(42, request.parameters["line_item"])
        assertEquals(3, request.parameters["creative"])
        assertEquals("com.app", request.parameters["bundle"])
        assertEquals("9.1", request.parameters["sdkVersion"])
        assertTrue(logged.single().second)
    }

    @Test
    fun failedClickIsLoggedAsAFailure() {
        val error = IllegalStateException("offline")
        failure = error

        // Must not throw: the connection's exception is expected only in the log.
        dispatcher.dispatchClick(ad)

        assertFalse(logged.single().second)
        // The logger receives the very exception that the connection threw.
        assertSame(error, logged.single().third)
    }
}
