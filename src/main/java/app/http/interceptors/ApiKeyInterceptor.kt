/*
 * Fills in the api_key header with the configured secret, then returns a wrapper request that
 * carries the new header map and takes every other property from the incoming request.
 */
package app.http.interceptors

import app.network2.Connection

class ApiKeyInterceptor(private val secretKey: String) : Connection.RequestInterceptor {
    override fun intercept(request: Connection.Request): Connection.Request {

        val headers = request.headers.toMutableMap()

        // A null or empty value counts as missing, and any non-empty value the caller set is kept.
        if (headers["api_key"].isNullOrEmpty()) {
            headers["api_key"] = secretKey
        }

        return ApiKeyRequest(request, headers)
    }

    private class ApiKeyRequest(request: Connection.Request, override val headers: Map<String, String?>) : Connection.Request {
        override val method = request.method
        override val path = request.path
        override val parameters = request.parameters
        override val bodyFields = request.bodyFields
        override val body = request.body
    }

    companion object
}
