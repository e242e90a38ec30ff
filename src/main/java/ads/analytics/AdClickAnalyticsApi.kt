package ads.analytics

import app.network2.Connection

/**
 * Reports a click on an ad to the ad server: GET /v2/click with the placement, line item and
 * creative of the ad, the app's bundle, the click type (0), a cache buster and the SDK version.
 */
class AdClickAnalyticsApi(private val connection: Connection) {

    data class Input(
        val placement: Int,
        val lineItem: Int,
        val creative: Int,
        val bundleName: String,
        val cacheBuster: Int,
        val sdkVersion: String
    )

    /**
     * Returns true whenever connect returns; the response is never inspected.
     */
    suspend fun call(input: Input): Boolean = connection.connect(Request(input)).let { true }

    data class Request(private val input: Input) : Connection.Request {
        override val path: String = "/click"
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
        override val parameters: Map<String, Any> = mapOf(
            "placement" to input.placement,
            "line_item" to input.lineItem,
            "creative" to input.creative,
            "bundle" to input.bundleName,
            "ct" to 0,
            "rnd" to input.cacheBuster,
            "sdkVersion" to input.sdkVersion
        )
    }
}
