/*
 * Reports an analytics event as a GET whose path comes only from the event's data map, e.g.
 * feedItemID "7" and modifier "click" give /feedItems/7/click.
 */
package ads.analytics

import app.network2.Connection

class PublisherAnalyticsApi(
        private val connection: Connection
) : AdAnalyticsApi {
    /**
     * The connection's result is discarded, so true follows whenever connect returns without
     * throwing.
     */
    override suspend fun call(input: Pair<String, Map<String, Any>>) = connection.connect(PublisherAnalyticsRequest(input)).let {
        true
    }

    data class PublisherAnalyticsRequest(
            private val payload: Pair<String, Map<String, Any>>
    ) : Connection.Request {
        override val path: String get() {
            val feedItemId = payload.second["feedItemID"] as? String
            val modifier = payload.second["modifier"] as? String
            return "/feedItems/$feedItemId/$modifier"
        }

        override val method get() = Connection.RequestMethod.GET

        override fun toString() = "Request(payload=$payload)"
    }
}
