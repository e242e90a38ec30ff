/*
 * On internal builds, logs a request's method, path, headers and body fields. It always returns
 * the same request object, so it changes nothing that is sent.
 */
package app.http.interceptors

import app.bundle.BundleInfo
import logging.Logger
import app.network2.Connection

class LoggingInterceptor(
    private val buildUtils: BundleInfo,
    private val logger: Logger?
) : Connection.RequestInterceptor {
    private fun logRequest(request: Connection.Request) {
        // A null logger turns logging off entirely, even on internal builds.
        logger?.apply {
            log("Endpoint is ${request.method} ${request.path}")
            request.headers.forEach {
                // Credential headers are masked so they never reach the log
                val value = if (it.key.equals("Authorization", true) || it.key.equals("api_key", true)) "****" else it.value
                log("\tHeader ${it.key} => $value")
            }
            request.bodyFields.forEach { log("\tBody Field ${it.key} => ${it.value}") }
        }
    }

    override fun intercept(request: Connection.Request): Connection.Request {

        if (buildUtils.isInternalBuild()) {
            logRequest(request)
        }

        return request
    }
}
