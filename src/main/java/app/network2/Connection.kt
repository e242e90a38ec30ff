/*
 * Defines how a request is described and sent, and what comes back as text: the environment
 * supplies the domain, and interceptors may replace a request before it is sent.
 */
package app.network2

interface Connection {
    interface Environment {
        val domain: String
    }

    enum class RequestMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    /**
     * Only path and method must be set; parameters, headers and bodyFields default to empty maps
     * and body to null.
     */
    interface Request {
        val path: String
        val method: RequestMethod
        val parameters: StringMap<Any>
            get() = mapOf()
        val headers: StringMap<String>
            get() = mapOf()
        val body: String?
            get() = null
        val bodyFields: StringMap<Any>
            get() = mapOf()
    }

    fun interface RequestInterceptor {
        fun intercept(request: Request): Request
    }

    suspend fun connect(request: Request): String
}
