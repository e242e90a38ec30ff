/*
 * Test rule for the backend stand-in: starts it before each test and points the app's `app.backend`
 * setting at it; afterwards clears the setting and stops it.
 */
package backend

import app.di.ServiceEndpoint
import app.http.interceptors.BearerAuthInterceptor
import app.network2.Connection
import app.network2.KtorConnection
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import org.junit.rules.ExternalResource

class BackendRule(val backend: Backend = Backend()) : ExternalResource() {

    override fun before() {
        backend.start()
        System.setProperty("app.backend", backend.url)
    }

    override fun after() {
        System.clearProperty("app.backend")
        backend.close()
    }

    /** The app's own HTTP connection, bearing the session token when one is given. */
    fun connection(token: String? = null, environment: Connection.Environment = ServiceEndpoint.Api()): Connection =
        KtorConnection(
            Dispatchers.IO, environment,
            listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
        )
}
