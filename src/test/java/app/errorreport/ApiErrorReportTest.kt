/*
 * Checks that ApiErrorReporterImpl turns an API failure into a Sentry warning that carries the
 * endpoint's tags, fingerprint and an "Error Context" map. Sentry is started before each test and
 * closed after it, so no scope or event carries over. The test reads the recorded events right
 * after logError returns, so it relies on beforeSend running during the capture call.
 */
package app.errorreport

import app.logging.ApiErrorReporterImpl
import app.network2.Connection
import io.ktor.http.HttpStatusCode
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * API errors go to Sentry as warnings tagged with the endpoint. Sentry's beforeSend keeps each
 * event here and drops it, so nothing leaves the test.
 */
@RunWith(RobolectricTestRunner::class)
class ApiErrorReportTest {

    /**
     * Every event Sentry would send, in capture order.
     */
    private val events = mutableListOf<SentryEvent>()

    @Before
    fun startSentry() {
        Sentry.init { options ->
            options.dsn = "http://key@127.0.0.1:9/1"
            // Stops Sentry from queuing reports about the events that beforeSend discards.
            options.isSendClientReports = false
            // Returning null discards the event after it is recorded.
            options.setBeforeSend { event, _ -> events += event; null }
        }
    }

    @After
    fun stopSentry() = Sentry.close()

    private val request = object : Connection.Request {
        override val path = "/users/u1/kv"
        override val method = Connection.RequestMethod.POST
        override val bodyFields: Map<String, Any?> = mapOf("key" to "k")
    }

    @Test
    fun apiErrorIsCapturedWithEndpointTagsAndContext() {
        ApiErrorReporterImpl(ApiErrorReporter())
            .logError(HttpStatusCode.NotFound, RuntimeException("no such user"), request)

        val event = events.single()
        // The message is status, method and path joined by " - ".
        assertEquals("404 - POST - /users/u1/kv", event.message?.formatted)
        assertEquals(SentryLevel.WARNING, event.level)
        assertEquals("API Error", event.getTag("category"))
        assertEquals("404 - POST - /users/u1/kv", event.getTag("endpoint"))
        // The default grouping is kept, and the endpoint string is added to it, so each endpoint
        // groups apart.
        assertEquals(listOf("{{ default }}", "404 - POST - /users/u1/kv"), event.fingerprints)
        @Suppress("UNCHECKED_CAST")
        val context = event.contexts["Error Context"] as Map<String, Any?>
        assertEquals("/users/u1/kv", context["Endpoint"])
        assertEquals("POST", context["Method"])
        assertEquals(404, context["Status Code"])
        assertEquals("Not Found", context["Status Code Description"])
        assertEquals("no such user", context["Error Message"])
        assertEquals(mapOf("key" to "k"), context["Body Params"])
    }

    @Test
    fun transportErrorWithoutStatusLeavesStatusOutAndTagsAreResetAfterwards() {
        // Null status models a transport failure that has no HTTP response.
        ApiErrorReporterImpl(ApiErrorReporter()).logError(null, RuntimeException("refused"), request)
        // A plain message captured afterwards shows whether the reporter left its tags or context
        // on the scope.
        Sentry.captureMessage("later")

        @Suppress("UNCHECKED_CAST")
        val context = events[0].contexts["Error Context"] as Map<String, Any?>
        assertEquals("POST - /users/u1/kv", events[0].message?.formatted)
        // With no status, both status entries are absent rather than given an empty value.
        assertNull(context["Status Code"])
        assertNull(context["Status Code Description"])
        assertNull(events[1].getTag("endpoint"))
        assertNull(events[1].contexts["Error Context"])
    }
}
