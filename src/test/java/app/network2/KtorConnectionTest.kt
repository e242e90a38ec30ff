/*
 * Starts a JDK HttpServer on a free local port before each test and records every exchange it
 * receives. It answers with the current status and reply fields. Each test builds a KtorConnection
 * on the OkHttp engine aimed at that server, with a reporter that collects errors, then inspects
 * the recorded request, the returned body or the thrown exception. The server is stopped after
 * each test.
 */
package app.network2

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.errors.ApiErrorException
import app.errors.ApiException
import app.errors.MissingSessionTokenException
import app.http.interceptors.ApiKeyInterceptor
import app.http.interceptors.BearerAuthInterceptor
import app.logging.ApiErrorReporter
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.http.HttpStatusCode
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test

/**
 * KtorConnection with the OkHttp engine against a small HTTP server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class KtorConnectionTest {

    /**
     * This is one recorded exchange: the method, the URI with its query, the headers keyed in
     * lower case with their first value, and the body as text.
     */
    private class Seen(val method: String, val uri: String, val headers: Map<String, String?>, val body: String)

    private lateinit var server: HttpServer
    private val seen = mutableListOf<Seen>()
    /**
     * A test may change the status and reply before connecting to make the server answer
     * differently.
     */
    private var status = 200
    private var reply = """{"ok":true}"""
    /**
     * These are the reporter's (status, error) pairs; the status is null when no response arrived.
     */
    private val errors = mutableListOf<Pair<HttpStatusCode?, Throwable>>()

    private val reporter = object : ApiErrorReporter {
        override fun logError(code: HttpStatusCode?, error: Throwable, request: Connection.Request) {
            errors += code to error
        }
    }

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The context "/" matches every path, so any request URI is recorded.
        server.createContext("/") { exchange ->
            seen += Seen(
                exchange.requestMethod,
                exchange.requestURI.toString(),
                exchange.requestHeaders.mapKeys { it.key.lowercase() }.mapValues { it.value.firstOrNull() },
                exchange.requestBody.readBytes().decodeToString()
            )
            val bytes = reply.toByteArray()
            // The length is set before writing because sendResponseHeaders must come before the
            // response body.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            // use closes the body stream, which completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    /**
     * By default the domain ends in "/api/", and interceptors are passed as a vararg.
     */
    private fun connection(domain: String = "http://127.0.0.1:${server.address.port}/api/", vararg interceptors: Connection.RequestInterceptor) =
        KtorConnection(
            Dispatchers.IO,
            object : Connection.Environment { override val domain = domain },
            interceptors.toList(),
            OkHttp.create(),
            reporter,
            null
        )

    private class Request(
        override val path: String,
        override val method: Connection.RequestMethod,
        override val parameters: Map<String, Any> = mapOf(),
        override val headers: Map<String, String> = mapOf(),
        override val body: String? = null,
        override val bodyFields: Map<String, Any> = mapOf(),
    ) : Connection.Request

    @Test
    fun getSendsInterceptedHeadersAndParametersAndReturnsTheBody() = runBlocking {
        // interceptors is named because it is a vararg that follows a parameter with a default
        // value.
        val body = connection(interceptors = arrayOf(BearerAuthInterceptor { "tok" }, ApiKeyInterceptor("key")))
            .connect(Request("/users/u1/kv", Connection.RequestMethod.GET, parameters = mapOf("limit" to 20)))

        assertEquals("""{"ok":true}""", body)
        val request = seen.single()
        assertEquals("GET", request.method)
        // The leading-slash path joins "/api/" without a double slash, and the parameter becomes
        // the query "limit=20".
        assertEquals("/api/users/u1/kv?limit=20", request.uri)
        assertEquals("Bearer tok", request.headers["authorization"])
        assertEquals("key", request.headers["api_key"])
    }

    @Test
    fun bodyFieldsGoAsJsonAndARawBodyTakesPrecedence() = runBlocking {
        // The fields mix a string, a double, a list with mixed element types and a nested map
        // holding a Long.
        val fields = mapOf("key" to "k", "value" to 1.005, "tags" to listOf(true, "x"), "scope" to mapOf("a" to 1L))
        connection().connect(Request("users/u1/kv", Connection.RequestMethod.POST, bodyFields = fields))
        // This request sets both a raw body and body fields.
        connection().connect(Request("users/u1/kv/k", Connection.RequestMethod.PUT, body = """{"raw":1}""", bodyFields = fields))

        assertEquals("POST", seen[0].method)
        assertEquals("""{"key":"k","value":1.0,"tags":[true,"x"],"scope":{"a":1}}""", seen[0].body)
        // The body fields are sent with a JSON content type.
        assertTrue(seen[0].headers["content-type"]!!.startsWith("application/json"))
        assertEquals("PUT", seen[1].method)
        // Only the raw body is sent; the body fields are ignored.
        assertEquals("""{"raw":1}""", seen[1].body)
    }

    @Test
    fun quotesBackslashesAndLineBreaksInTextAreEscaped() = runBlocking {
        // The text contains double quotes, a backslash and a newline.
        connection().connect(Request("users/u1/comment", Connection.RequestMethod.POST, bodyFields = mapOf("text" to "say \"hi\"\\o/\nbye")))

        // In the JSON body these appear as \", \\ and \n.
        assertEquals("""{"text":"say \"hi\"\\o/\nbye"}""", seen.single().body)
    }

    @Test
    fun errorStatusThrowsWithTheBodyAndIsReported() = runBlocking {
        // The server now answers 403 with its own JSON body.
        status = 403
        reply = """{"forbidden":true}"""
        try {
            connection().connect(Request("/me", Connection.RequestMethod.DELETE))
            fail("403 must throw")
        } catch (e: ApiErrorException) {
            // The exception carries the response body text.
            assertEquals("""{"forbidden":true}""", e.errorBody)
        }
        assertEquals("DELETE", seen.single().method)
        // The reporter receives the Forbidden status exactly once.
        assertEquals(HttpStatusCode.Forbidden, errors.single().first)
    }

    @Test
    fun bearerWithoutTokenFailsBeforeAnyRequest() = runBlocking {
        try {
            // The header has the Bearer scheme but an empty token.
            connection().connect(Request("/me", Connection.RequestMethod.GET, headers = mapOf("Authorization" to "Bearer ")))
            fail("a bearer header without token must throw")
        } catch (e: MissingSessionTokenException) {
        }
        // No request reached the server, so the check happens before sending.
        assertTrue(seen.isEmpty())
    }

    @Test
    fun transportFailureIsReportedWithoutStatus() = runBlocking {
        // The port is read before stopping the server, so the connection to it is refused.
        val port = server.address.port
        server.stop(0)
        try {
            // This domain has no "/api/" suffix.
            connection("http://127.0.0.1:$port").connect(Request("/me", Connection.RequestMethod.GET))
            fail("a refused connection must throw")
        } catch (e: ApiException) {
        }
        // The reporter is called once with a null status, since no response arrived.
        assertNull(errors.single().first)
    }
}
