/*
 * Sets the Authorization header from the key store when the incoming request lacks one, then
 * returns a wrapper that reuses all other request properties.
 */
package app.http.interceptors

import keyvalue.KeyValue
import app.network2.Connection

class AuthKeyInterceptor(private val keys: KeyValue) : Connection.RequestInterceptor {
    override fun intercept(request: Connection.Request): Connection.Request {

        val headers = request.headers.toMutableMap()
        // The key is read on each call, before the header check, even when an existing
        // Authorization value means it goes unused.
        val key = keys.key

        if (headers["Authorization"].isNullOrEmpty()) {
            headers["Authorization"] = key
        }

        return AuthKeyRequest(request, headers)
    }

    private class AuthKeyRequest(request: Connection.Request, override val headers: Map<String, String?>) : Connection.Request {
        override val method = request.method
        override val path = request.path
        override val parameters = request.parameters
        override val bodyFields = request.bodyFields
        override val body = request.body
    }
}
