package ads.analytics

/**
 * Sends one analytics event, given as its name and its data; answers true once it was sent.
 */
interface AdAnalyticsApi {
    suspend fun call(input: Pair<String, Map<String, Any>>): Boolean
}
