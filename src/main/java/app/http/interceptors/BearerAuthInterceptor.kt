/*
 * Adds a Bearer Authorization header built from a supplied token function and keeps any non-empty
 * header the caller set, wrapping the request so only the headers change.
 */
package app.http.interceptors

import app.network2.Connection

class BearerAuthInterceptor(
    private val authFunc: () -> String
) : Connection.RequestInterceptor {
    override fun intercept(request: Connection.Request): Connection.Request {

        val headers = request.headers.toMutableMap()

        if (headers["Authorization"].isNullOrEmpty()) {
            // The token function runs only when the header is missing, so a token abc yields
            // Bearer abc.
            headers["Authorization"] = "Bearer ${authFunc.invoke()}"
        }

        return BearerAuthRequest(request, headers)
    }

    private class BearerAuthRequest(request: Connection.Request, override val headers: Map<String, String?>) : Connection.Request {
        override val method = request.method
        override val path = request.path
        override val parameters = request.parameters
        override val bodyFields = request.bodyFields
        override val body = request.body
    }
}
