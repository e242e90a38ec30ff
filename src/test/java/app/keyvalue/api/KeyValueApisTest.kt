/*
 * Drives the put and get key-value APIs against a Connection fake that records each request and
 * answers with an empty body. The recorded requests show the method, the path and the encoded
 * body. The second test checks that an empty user id stops both APIs before they reach the
 * connection.
 */
package app.keyvalue.api

import app.alerts.model.MapHolder
import app.errors.MissingUserIdException
import app.json2.Parser
import app.network2.Connection
import app.network2.JsonEncoder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user's key-value store: the key goes in the PUT path with only the value in the body, and no
 * request leaves without a user id.
 */
@RunWith(RobolectricTestRunner::class)
class KeyValueApisTest {

    /**
     * Every request that reaches the fake connection is appended here.
     */
    private val sent = mutableListOf<Connection.Request>()
    private val connection = object : Connection {
        override suspend fun connect(request: Connection.Request): String = "".also { sent += request }
    }

    @Test
    fun putSendsTheKeyInThePathAndTheValueInTheBody() = runBlocking {
        // The input holds the user id, the key and the value, in that order.
        CommonPutKeyValuePairApi(connection).execute(PutKeyValuePairApi.Input("u1", "theme", "dark"))

        val request = sent.single()
        assertEquals(Connection.RequestMethod.PUT, request.method)
        assertEquals("/users/u1/kv/theme", request.path)
        // Encoding the body fields gives only the value, because the key travels in the path.
        assertEquals("""{"value":"dark"}""", JsonEncoder().encodeMap(request.bodyFields))
    }

    /**
     * This parser throws if it is ever called; the failing GET never gets as far as parsing.
     */
    private val unusedParser = object : Parser<MapHolder> {
        override fun parse(data: String): MapHolder = error("not parsed")
    }

    @Test
    fun emptyUserIdFailsBeforeAnyRequest() = runBlocking {
        // Each call is wrapped in runCatching, so both failures are collected before asserting.
        val failures = listOf(
            runCatching { CommonPutKeyValuePairApi(connection).call(PutKeyValuePairApi.Input("", "k", 1)) },
            runCatching { CommonGetKeyValueStoreApi(connection, unusedParser).execute(GetKeyValueStoreApi.GetInput("")) },
        )

        assertTrue(failures.all { it.exceptionOrNull() is MissingUserIdException })
        // Nothing was recorded, so both APIs failed before calling connect.
        assertTrue(sent.isEmpty())
    }
}
