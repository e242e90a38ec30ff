/*
 * Sends requests through a Ktor HttpClient and returns the response body as text. connect switches
 * to the given coroutine context, folds the interceptors over the request and turns the result
 * into a builder block that sets the URL, query parameters, headers and a JSON body before the
 * request is executed. Transport failures, unreadable bodies on statuses below 400, and any status
 * of 400 or higher become exceptions, each passed to the optional error reporter first. One client
 * is built per instance and is reused by every call.
 */
package app.network2

import app.errors.ApiErrorException
import app.errors.ApiException
import app.errors.MissingSessionTokenException
import app.logging.ApiErrorReporter
import app.useragent.UserAgentUtils
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.UserAgent
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.TextContent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class KtorConnection(
    private val context: CoroutineContext,
    val environment: Connection.Environment,
    val interceptors: List<Connection.RequestInterceptor>,
    engine: HttpClientEngine?,
    private val apiErrorLogger: ApiErrorReporter?,
    private val userAgentUtils: UserAgentUtils?
) : Connection {

    /**
     * With expectSuccess set to false, Ktor does not throw on error statuses, so connect reads
     * them itself. The UserAgent plugin is installed only when userAgentUtils is given, and its
     * string is computed once, when the client is built.
     */
    private val clientConfigurer: HttpClientConfig<*>.() -> Unit = {
        expectSuccess = false
        userAgentUtils?.let { utils ->
            val userAgent = utils.userAgent()
            install(UserAgent) { agent = userAgent }
        }
    }

    /**
     * Uses the supplied engine when it is not null and Ktor's default engine otherwise.
     */
    private val client =
        engine?.let { HttpClient(engine = it, block = clientConfigurer) }
            ?: HttpClient(block = clientConfigurer)

    /**
     * Each interceptor receives the previous one's output, starting from the original request, so
     * for interceptors A then B the result is B(A(request)). An empty list returns the request
     * unchanged.
     */
    private fun applyInterceptors(request: Connection.Request): Connection.Request {
        return interceptors.fold(initial = request) { req, interceptor ->
            interceptor.intercept(request = req)
        }
    }

    // True when the Authorization header holds only the scheme, without a token
    private fun isBearerAuthorized(request: Connection.Request): Boolean {
        // Trimming lets "Bearer " with trailing spaces match as well. A missing header gives null
        // and so false, and the comparison is case-sensitive, so "bearer" does not match.
        return request.headers["Authorization"]?.trim() == "Bearer"
    }

    private fun createRequestConfigurer(
        request: Connection.Request
    ): HttpRequestBuilder.() -> Unit {
        return {
            url(
                listOf(environment.domain.stripTrailingSlash(), request.path.stripLeadingSlash())
                    .joinToString(separator = "/")
            )

            request.parameters.forEach { (key, value) -> parameter(key, value) }
            request.headers.forEach { (key, value) -> header(key, value) }

            // A non-null body string is sent as it is, typed as JSON, and bodyFields is then
            // ignored. Only when body is null and bodyFields is not empty is the map encoded with
            // JsonEncoder; otherwise no body is set.
            request.body?.let { body -> setBody(TextContent(text = body, ContentType.Application.Json)) }
                ?: run {
                    if (request.bodyFields.isNotEmpty()) {
                        val body =
                            JsonEncoder()
                                .encodeMap(map = request.bodyFields)
                                .let { json ->
                                    TextContent(text = json, contentType = ContentType.Application.Json)
                                }
                        setBody(body)
                    }
                }
        }
    }

    /**
     * Removes every leading slash, so "//a" becomes "a".
     */
    private fun String.stripLeadingSlash(): String = trimStart { character -> character == '/' }

    private fun String.stripTrailingSlash(): String = trimEnd { character -> character == '/' }

    override suspend fun connect(request: Connection.Request): String {
        return withContext(context) {
            val interceptedRequest = applyInterceptors(request = request)
            val block = createRequestConfigurer(request = interceptedRequest)

            // This throws before any network call is made and without calling the error reporter.
            if (isBearerAuthorized(request = request)) {
                throw MissingSessionTokenException()
            }

            // Any failure while building or executing the request is reported with a null code and
            // rethrown as ApiException. The exception carries the original message, or "" when it
            // has none.
            val response: HttpResponse =
                runCatching {
                    HttpRequestBuilder()
                        .apply(block)
                        .apply {
                            // GET is the else branch, so every value not listed maps to
                            // HttpMethod.Get.
                            method =
                                when (request.method) {
                                    Connection.RequestMethod.POST -> HttpMethod.Post
                                    Connection.RequestMethod.PUT -> HttpMethod.Put
                                    Connection.RequestMethod.DELETE -> HttpMethod.Delete
                                    else -> HttpMethod.Get
                                }
                        }
                        .let { builder -> HttpStatement(builder = builder, client = client).execute() }
                }
                    .getOrElse { exception ->
                        apiErrorLogger?.logError(code = null, error = exception, request = request)
                        throw ApiException(message = exception.message.orEmpty())
                    }

            val status = response.status
            // If the body cannot be read on an error status, it becomes "" and the status check
            // below still runs; on any other status it throws.
            val body = runCatching { response.readBytes().decodeToString() }
                .getOrElse { exception ->
                    apiErrorLogger?.logError(status, exception, request)
                    if (status.value < HttpStatusCode.BadRequest.value) {
                        throw ApiException(message = exception.message.orEmpty())
                    }
                    ""
                }

            // For 400 and above, the body text, which may be "", is wrapped in ApiErrorException,
            // reported with the status and thrown. Lower statuses, 3xx included, return the body,
            // so a 204 with no content returns "".
            if (status.value >= HttpStatusCode.BadRequest.value) {
                val throwable = ApiErrorException(errorBody = body)
                apiErrorLogger?.logError(code = status, error = throwable, request = request)
                throw throwable
            } else {
                body
            }
        }
    }
}
