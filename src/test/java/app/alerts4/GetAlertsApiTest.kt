/*
 * Checks the request paths and query parameters of CommonGetAlertsApi and CommonAlertCountApi.
 * They run against a connection that records each request and answers an empty JSON array. The
 * parsers ignore the body and return fixed results, so the tests check the requests and that the
 * parsed result is returned. A null last id gives no parameters, and a non-null one is sent as
 * lastId.
 */
package app.alerts4

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Alert
import app.alerts.model.ContentList
import app.json2.Parser
import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class GetAlertsApiTest {

    /**
     * Shared by both APIs; JUnit builds a new instance for each test, so each test starts with an
     * empty list.
     */
    private val requests = mutableListOf<Connection.Request>()
    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String {
            requests += request
            return "[]"
        }
    }
    private val parser = object : Parser<ContentList> {
        override fun parse(data: String) = object : ContentList {
            override val alerts: List<Alert> = emptyList()
        }
    }

    @Test
    fun theFirstPageAsksWithoutACursorAndLaterPagesAfterTheLastAlert() = runBlocking {
        val api = CommonGetAlertsApi(connection, parser)
        api.execute(GetAlertsApi.Input("u1", null))
        api.execute(GetAlertsApi.Input("u1", "a42"))
        // The paths are relative, with no leading slash.
        assertEquals("users/u1/alerts", requests[0].path)
        assertTrue(requests[0].parameters.isEmpty())
        assertEquals(mapOf("lastId" to "a42"), requests[1].parameters)
    }

    @Test
    fun theUnreadCountAsksFromTheLastSeenAlert() = runBlocking {
        val countParser = object : Parser<app.alerts.model.CountHolder> {
            override fun parse(data: String) = object : app.alerts.model.CountHolder {
                override val count = 3L
            }
        }
        // The count, 3, comes from the parser, not from the "[]" response.
        val count = CommonAlertCountApi(connection, countParser).execute(AlertCountApi.Input("u1", "a42"))
        assertEquals(3L, count.count)
        assertEquals("users/u1/alertsCount", requests.single().path)
        assertEquals(mapOf("lastId" to "a42"), requests.single().parameters)
    }
}
