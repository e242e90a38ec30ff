package interceptor

import http.HttpRequest
import http.HttpResponse
import response.NetworkResponse

internal interface Interceptor {
    interface Chain {
        val request: HttpRequest
        val response: NetworkResponse
    }

    /**
     * Suspends until the chain's request yields an HttpResponse.
     */
    suspend fun intercept(chain: Chain): HttpResponse
}
