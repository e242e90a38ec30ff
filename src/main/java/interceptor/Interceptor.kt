/*
 * Defines a suspending step that reads a chain's request and response and yields an HTTP response.
 */
package interceptor

import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import response.NetworkResponse

internal interface Interceptor {
    interface Chain {
        val request: HttpRequest
        val response: NetworkResponse
    }

    suspend fun intercept(chain: Chain): HttpResponse
}
