/*
 * Fills three client-identification headers (language, client version and source application),
 * each only when the request lacks a non-empty value. It then returns a wrapper request that
 * carries the merged map and takes all other properties from the original.
 */
package app.http.interceptors

import app.appinfo.AppInfo
import app.bundle.BundleInfo
import app.locale.LocaleProvider
import app.network2.Connection
import app.platform2.PlatformProvider

class DefaultHeadersInterceptor(
    private val buildUtils: BundleInfo,
    private val platformUtils: PlatformProvider,
    private val languageUtils: LocaleProvider,
    private val appUtils: AppInfo
) : Connection.RequestInterceptor {
    override fun intercept(request: Connection.Request): Connection.Request {

        val headers = request.headers.toMutableMap()

        // Each check is independent, so a caller can override one header while the others are
        // still filled with defaults.
        if (headers["Accept-Language"].isNullOrEmpty()) {
            headers["Accept-Language"] = languageUtils.languageCode
        }

        if (headers["X-Client-Version"].isNullOrEmpty()) {
            // The parts are joined with hyphens in platform, version, bundle id order, so platform
            // p, version 2.1 and bundle b give p-2.1-b.
            headers["X-Client-Version"] = "${platformUtils.platform}-${buildUtils.getVersion()}-${buildUtils.getBundleId()}"
        }

        if (headers["x-source-application"].isNullOrEmpty()) {
            headers["x-source-application"] = appUtils.appName
        }

        return DefaultHeadersRequest(request, headers)
    }

    private class DefaultHeadersRequest(request: Connection.Request, override val headers: Map<String, String?>) : Connection.Request {
        override val method = request.method
        override val path = request.path
        override val parameters = request.parameters
        override val bodyFields = request.bodyFields
        override val body = request.body
    }
}
