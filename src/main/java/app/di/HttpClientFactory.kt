/*
 * Builds network connections on a Ktor client backed by the OkHttp engine, using the timeouts and
 * pool limits fixed in the constructor. createClient only forwards to the private buildClient.
 * buildClient configures the engine and wraps it in a KtorConnection together with the caller's
 * context, environment, interceptors and loggers. Each call creates a separate engine and
 * connection pool, so returned clients share no connections.
 */
package app.di

import app.network2.Connection
import app.network2.KtorConnection
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import okhttp3.ConnectionPool
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Factory for creating application-specific [Connection] instances.
 */
class HttpClientFactory(
    private val connectionTimeout: Long,
    private val readTimeout: Long,
    private val keepAlive: Long,
    private val maxIdle: Int
) {
    private fun buildClient(
        context: CoroutineContext,
        environment: Connection.Environment,
        interceptors: List<Connection.RequestInterceptor>,
        apiErrorLogger: app.logging.ApiErrorReporter,
        userAgentUtils: app.useragent.UserAgentUtils?
    ): Connection {
        val ktorEngine = io.ktor.client.engine.okhttp.OkHttp.create {
            config {
                // Both timeouts are read as milliseconds, so a constructor value of 10000 means
                // ten seconds.
                connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
                // The qualified this is required because inside this builder block the name
                // readTimeout resolves to the OkHttp builder method, not the property.
                readTimeout(this@HttpClientFactory.readTimeout, TimeUnit.MILLISECONDS)
                // Only HTTP/1.1 is offered, so HTTP/2 is never negotiated even with servers that
                // support it.
                protocols(listOf(Protocol.HTTP_1_1))
                // maxIdle caps how many idle connections the pool keeps, and keepAlive is how many
                // milliseconds an idle connection stays before eviction.
                connectionPool(ConnectionPool(maxIdle, keepAlive, TimeUnit.MILLISECONDS))
            }
            val logging = HttpLoggingInterceptor()
            // With level NONE the interceptor logs nothing, so raising the level here is the
            // single switch for request logging.
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)
            addInterceptor(logging)
        }

        return KtorConnection(
            context = context,
            environment = environment,
            interceptors = interceptors,
            engine = ktorEngine,
            apiErrorLogger = apiErrorLogger,
            userAgentUtils = userAgentUtils
        )
    }

    fun createClient(
        context: CoroutineContext,
        environment: Connection.Environment,
        interceptors: List<Connection.RequestInterceptor>,
        apiErrorLogger: app.logging.ApiErrorReporter,
        userAgentUtils: app.useragent.UserAgentUtils?
    ): Connection {
        return buildClient(context, environment, interceptors, apiErrorLogger, userAgentUtils)
    }
}
