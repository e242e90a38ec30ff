package ads.analytics

/** The session that the analytics tests' events are sent with: user u1 on Wi-Fi, client time 1234. */
object AnalyticsTestSession : UserAnalyticsApi.Session {
    override val userId = "u1"
    override val device = "phone"
    override val deviceDetails = "robolectric"
    override val platform = "android"
    override val clientVersion = "1.0"
    override val id = "s1"
    override val clientTimestamp = 1234L
    override val isOnWifi = true
    override val user = mapOf<String, Any>("age" to 12)
    override val isDebug = false
    override val bundleId = "com.example"
}
