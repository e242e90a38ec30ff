/*
 * Runs each request interceptor on a fixed GET request and inspects the request it returns. The
 * default-header interceptor is built from bundle, platform, locale and app-name fakes. The auth
 * interceptors add one header each, and the logging interceptor writes to a list-backed logger.
 * Across these tests, a non-empty header already on the request takes precedence over anything an
 * interceptor would add.
 */
package app.http.interceptors

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.appinfo.AppInfo
import app.bundle.BundleInfoImpl
import app.locale.EnglishLocale
import app.network2.Connection
import app.platform2.Platform
import app.platform2.PlatformProvider
import keyvalue.KeyValue
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class RequestInterceptorsTest {

    /**
     * The path, method and parameters are fixed, and only the headers vary. This lets each test
     * check how an interceptor merges headers while leaving the rest of the request alone.
     */
    private class GetRequest(override val headers: Map<String, String> = mapOf()) : Connection.Request {
        override val path = "/users/u1/kv"
        override val method = Connection.RequestMethod.GET
        override val parameters: Map<String, Any> = mapOf("page" to 2)
    }

    /**
     * These are minimal fakes that supply only the app name and the Android platform the
     * default-header interceptor needs.
     */
    private val app = object : AppInfo { override val appName = "popapp" }
    private val android = object : PlatformProvider { override val platform = Platform.android }

    @Test
    fun defaultHeadersFillLanguageClientVersionAndSourceApplication() {
        val interceptor = DefaultHeadersInterceptor(
            BundleInfoImpl(bundleId = "com.app.internal", version = "7.36.0-rc2"), android, EnglishLocale(), app
        )

        val out = interceptor.intercept(GetRequest())

        assertEquals("en", out.headers["Accept-Language"])
        // The value joins the platform, the version and the bundle id. The "-rc2" suffix is
        // dropped: "7.36.0-rc2" becomes "android-7.36.0-com.app.internal".
        assertEquals("android-7.36.0-com.app.internal", out.headers["X-Client-Version"])
        assertEquals("popapp", out.headers["x-source-application"])
        // The path and parameters pass through the interceptor unchanged.
        assertEquals("/users/u1/kv", out.path)
        assertEquals(mapOf("page" to 2), out.parameters)
    }

    @Test
    fun headersSetOnTheRequestWinOverDefaults() {
        val interceptor = DefaultHeadersInterceptor(
            BundleInfoImpl(bundleId = "b", version = "1.0"), android, EnglishLocale(), app
        )

        // The request arrives with its own client version and an empty Accept-Language header.
        val out = interceptor.intercept(GetRequest(mapOf("X-Client-Version" to "ios-3.1-b", "Accept-Language" to "")))

        // A non-empty header set on the request is kept over the default value.
        assertEquals("ios-3.1-b", out.headers["X-Client-Version"])
        // An empty Accept-Language is treated as missing and is replaced with the locale's "en".
        assertEquals("en", out.headers["Accept-Language"])
    }

    @Test
    fun apiKeyGoesInItsOwnHeaderUnlessAlreadySet() {
        val interceptor = ApiKeyInterceptor("secret")

        // The key goes in an "api_key" header, and a value already on the request ("mine") is
        // kept.
        assertEquals("secret", interceptor.intercept(GetRequest()).headers["api_key"])
        assertEquals("mine", interceptor.intercept(GetRequest(mapOf("api_key" to "mine"))).headers["api_key"])
        // The API key interceptor never touches Authorization.
        assertFalse(interceptor.intercept(GetRequest()).headers.containsKey("Authorization"))
    }

    @Test
    fun bearerAuthAsksForTheTokenOnlyWhenAuthorizationIsMissing() {
        var asked = 0
        // The token lambda counts its own calls, which shows whether the interceptor asked for a
        // token.
        val interceptor = BearerAuthInterceptor { asked++; "tok" }

        assertEquals("Bearer tok", interceptor.intercept(GetRequest()).headers["Authorization"])
        assertEquals("Bearer x", interceptor.intercept(GetRequest(mapOf("Authorization" to "Bearer x"))).headers["Authorization"])
        // Only the first request asked for a token; when Authorization is already present, the
        // token provider is not called at all.
        assertEquals(1, asked)
    }

    @Test
    fun authKeySendsTheRawKeyWithoutScheme() {
        val interceptor = AuthKeyInterceptor(object : KeyValue { override val key = "k-123" })

        // The header holds the key exactly as the KeyValue gives it, with no "Bearer " prefix.
        assertEquals("k-123", interceptor.intercept(GetRequest()).headers["Authorization"])
    }

    @Test
    fun loggingMasksCredentialsOnInternalBuildsAndLogsNothingOtherwise() {
        val lines = mutableListOf<String>()
        val logger = object : Logger { override fun log(message: String) { lines += message } }
        val request = GetRequest(mapOf("Authorization" to "Bearer tok", "api_key" to "s", "X-Client-Version" to "v"))

        // A bundle id of "com.app" logs nothing at all.
        LoggingInterceptor(BundleInfoImpl("com.app", "1.0"), logger).intercept(request)
        assertTrue(lines.isEmpty())

        // The ".staging" bundle id counts as an internal build, so this time lines are logged.
        val out = LoggingInterceptor(BundleInfoImpl("com.app.staging", "1.0"), logger).intercept(request)
        // Logging returns the very same request instance, unmodified.
        assertSame(request, out)
        assertEquals("Endpoint is GET /users/u1/kv", lines[0])
        // Authorization and api_key values are masked as "****", while other headers appear
        // verbatim, one tab-indented line each.
        assertTrue("\tHeader Authorization => ****" in lines)
        assertTrue("\tHeader api_key => ****" in lines)
        assertTrue("\tHeader X-Client-Version => v" in lines)
    }
}
