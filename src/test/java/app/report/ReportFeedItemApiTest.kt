package app.report

import app.network2.Connection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ReportFeedItemApiTest {

    @Test
    fun aTimestampGivenWithTheReportIsSent() = runBlocking {
        val sent = mutableListOf<Connection.Request>()
        val connection = object : Connection {
            override suspend fun connect(request: Connection.Request): String = "".also { sent += request }
        }

        ReportFeedItemApi(connection).execute(ReportUseCase.Input("u1", "f1", "1700000000"))

        assertEquals("/users/u1/reportFeedItem", sent.single().path)
        assertEquals(mapOf("feedItemId" to "f1", "reason" to "", "timestamp" to "1700000000"), sent.single().bodyFields)
    }
}
