package ads.analytics

/**
 * What the ad event dispatchers send along with each event: the ads SDK's version.
 */
interface Session {
    val sdkVersion: String
}
