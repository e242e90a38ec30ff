package ads.analytics

import app.network2.Connection
import org.json.JSONObject

/**
 * Reports an event of an ad (a like, a follow, an impression ...) to the ad server:
 * GET /v2/event with the SDK version, a cache buster and, as data, the JSON of the placement,
 * line item, creative and event type.
 */
class AdEventAnalyticsApi(private val connection: Connection) {

    data class Input(
        val type: String,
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
        override val path: String = "/event"
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
        override val parameters: Map<String, Any> = mapOf(
            "sdkVersion" to input.sdkVersion,
            "rnd" to input.cacheBuster,
            "data" to JSONObject()
                .put("placement", input.placement)
                .put("line_item", input.lineItem)
                .put("creative", input.creative)
                .put("type", input.type)
                .toString()
        )
    }
}
