/*
 * Fetches feature flags for one platform with a single GET to /featureFlags and returns the
 * connection's reply text as is, without parsing it.
 */
package featureflags

import app.network2.Connection
import app.platform2.Platform

class FeatureFlagsApiImpl(
    private val connection: Connection,
) : FeatureFlagsApi {

    /**
     * The Platform's toString() text becomes the platform query value.
     */
    override suspend fun execute(input: Platform): String =
        connection.connect(FeatureFlagsRequest(input.toString()))

    data class FeatureFlagsRequest(private val platform: String) : Connection.Request {

        override val method = Connection.RequestMethod.GET

        override val path = "/featureFlags"

        override val parameters = mapOf<String, Any>(Pair("platform", platform))

        // Replaces the data-class default text, which would start with FeatureFlagsRequest.
        override fun toString(): String = "Request(platform=$platform)"
    }
}
