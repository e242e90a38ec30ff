/*
 * Test rule for the backend stand-in: starts it before each test and points the app's `app.backend`
 * setting at it (with its Thrift side, when asked for, `app.thrift.host` and `app.thrift.port`);
 * afterwards clears the settings and stops it. Tests reach it through the app's own
 * connection and sign up through the app's own request.
 */
package backend

import kotlinx.serialization.json.put
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.buildJsonObject
import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.http.interceptors.BearerAuthInterceptor
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import timezone.TimeZoneProvider

class BackendRule(val backend: Backend = Backend(), withThrift: Boolean = false) : ExternalResource() {

    val thrift: ThriftBackend? = if (withThrift) ThriftBackend(backend) else null

    override fun before() {
        backend.start()
        System.setProperty("app.backend", backend.url)
        thrift?.start()?.let {
            System.setProperty("app.thrift.host", "127.0.0.1")
            System.setProperty("app.thrift.port", it.port.toString())
        }
    }

    override fun after() {
        listOf("app.backend", "app.thrift.host", "app.thrift.port").forEach(System::clearProperty)
        thrift?.close()
        backend.close()
    }

    /** The app's own HTTP connection, bearing the session token when one is given. */
    fun connection(token: String? = null, environment: Connection.Environment = ServiceEndpoint.Api()): Connection =
        KtorConnection(
            Dispatchers.IO, environment,
            listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
        )

    /** A new account (device time zone UTC) through the app's SignUpApi; a refusal throws with the answer's text. */
    fun signUp(name: String, password: String = "secret"): LoggedUser = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val users = object : Parser<LoggedUser> { override fun parse(data: String) = LoggedUserParser().parse(data) }
        val errors = object : Parser<Flags> { override fun parse(data: String) = error(data) }
        SignUpApi(connection(), zone, users, errors).execute(SignUpApi.Input(name, password, null))
    }

    /** The user [id] (with [token]) posts [text] to their feed on the stand-in; the post's id. */
    fun post(id: String, token: String, text: String): String =
        backend.call("POST", "users/$id/postToFeed", token, buildJsonObject { put("text", text) })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
}
