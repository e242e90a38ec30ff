/*
 * Reports the ad SDK's version, read once at construction.
 */
package ads2

import ads.analytics.Session
import tv.superawesome.sdk.publisher.SAVersion

class SdkVersion : Session {
    private val version: String = SAVersion.getSDKVersion(null)
    override val sdkVersion: String
        get() = version
}
