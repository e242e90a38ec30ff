/*
 * Checks the path and body fields of the report request that ReportFeedItemApi sends through a
 * RecordingConnection, which keeps every request made.
 */
package app.report

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.RecordingConnection

class ReportFeedItemApiTest {

    @Test
    fun aTimestampGivenWithTheReportIsSent() = runBlocking {
        val connection = RecordingConnection()

        // The input holds the user id, the feed item id and the timestamp as a string.
        ReportFeedItemApi(connection).execute(ReportUseCase.Input("u1", "f1", "1700000000"))

        assertEquals("/users/u1/reportFeedItem", connection.requests.single().path)
        // No reason is given, so the body carries "reason" as an empty string next to the other
        // two fields.
        assertEquals(mapOf("feedItemId" to "f1", "reason" to "", "timestamp" to "1700000000"), connection.requests.single().bodyFields)
    }
}
