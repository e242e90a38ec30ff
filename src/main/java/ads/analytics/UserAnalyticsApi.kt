/*
 * Posts an analytics event to /events along with session details. The request turns the
 * name-and-data pair into a one-element events list, and adds a session snapshot and the client
 * timestamp, all read from Session when the request is built. The call returns true once the
 * connection returns.
 */
package ads.analytics

import app.network2.Connection

class UserAnalyticsApi(
    private val connection: Connection,
    private val session: Session
) : AdAnalyticsApi {

    /**
     * A new request is built on each call, so session values are read again each time; the result
     * of connect is ignored.
     */
    override suspend fun call(input: Pair<String, Map<String, Any>>) = connection.connect(UserAnalyticsRequest(input, session)).let {
        true
    }

    data class UserAnalyticsRequest(
        private val payload: Pair<String, Map<String, Any>>,
        private val session: Session
    ) : Connection.Request {
        // Built once when the request is created, so the timestamp is fixed at that moment
        override val bodyFields: Map<String, Any> = mapOf(
            "time" to session.clientTimestamp,
            "session" to session.toSessionData(),
            "events" to payload.toEvents()
        )

        override val path get() = "/events"

        override val method get() = Connection.RequestMethod.POST

        /**
         * Maps Session fields to body keys; originalUserId repeats the userId value.
         */
        private fun Session.toSessionData() = mapOf(
            "bundleId" to bundleId,
            "clientTimestamp" to clientTimestamp,
            "clientVersion" to clientVersion,
            "id" to id,
            "isDebug" to isDebug,
            "onWifi" to isOnWifi,
            "platform" to platform,
            "userId" to userId,
            "originalUserId" to userId,
            "deviceDetails" to deviceDetails,
            "device" to device,
            "user" to user
        )

        /**
         * For example, ("click", {x: 1}) becomes [{name: click, data: {x: 1}}].
         */
        private fun Pair<String, Map<String, Any>>.toEvents() = listOf(
            mapOf(
                "name" to first,
                "data" to second
            )
        )

        override fun toString() = "Request(payload=$payload, session=$session)"
    }

    /**
     * Supplies the values read into each request body.
     */
    interface Session {
        val userId: String
        val device: String
        val deviceDetails: String
        val platform: String
        val clientVersion: String
        val id: String
        val clientTimestamp: Long
        val isOnWifi: Boolean
        val user: Map<String, Any>
        val isDebug: Boolean
        val bundleId: String
    }
}
