/*
 * Starts a local HTTP server that records each request's method and URI, and points the
 * app.backend system property at it. It then checks that a client from HttpClientFactory sends its
 * request there, under the endpoint's host and path. The property is set before the client is
 * built and cleared after each test, so later tests see the domains as written.
 */
package app.di

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.logging.ApiErrorReporter
import app.network2.Connection
import com.sun.net.httpserver.HttpServer
import io.ktor.http.HttpStatusCode
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class HttpClientFactoryTest {

    private lateinit var server: HttpServer
    private val seen = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port; the chosen port is read back from
        // server.address when the property is set.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seen += "${exchange.requestMethod} ${exchange.requestURI}"
            val body = """{"ok":true}""".toByteArray()
            // The content length is the body's byte count, 11 for {"ok":true}.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("app.backend", "http://127.0.0.1:${server.address.port}")
    }

    @After
    fun stopServer() {
        System.clearProperty("app.backend")
        server.stop(0)
    }

    @Test
    fun clientSendsToTheBackendSettingUnderTheEndpointsHostAndPath() = runBlocking {
        // Built as NetworkModule builds its clients.
        val client = HttpClientFactory(500, 1000 * 20, 1000 * 60 * 5, 0).createClient(
            context = Dispatchers.IO,
            environment = ServiceEndpoint.Api(),
            interceptors = emptyList(),
            apiErrorLogger = object : ApiErrorReporter {
                override fun logError(code: HttpStatusCode?, error: Throwable, request: Connection.Request) {}
            },
            userAgentUtils = null
        )
        val answer = client.connect(object : Connection.Request {
            override val path = "/users/42"
            override val method = Connection.RequestMethod.GET
        })
        assertEquals("""{"ok":true}""", answer)
        // With the setting in place, the Api endpoint's host and path (api.service.example/v2)
        // come before the request path /users/42, so the server sees
        // /api.service.example/v2/users/42.
        assertEquals(listOf("GET /api.service.example/v2/users/42"), seen)
    }
}
