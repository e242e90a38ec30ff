/*
 * Reports the store platform, choosing amazon when the device manufacturer is Amazon and android
 * otherwise.
 */
package app.platform

import android.os.Build
import app.platform2.Platform
import app.platform2.PlatformProvider
import javax.inject.Inject

class AmazonStoreProvider @Inject constructor() : PlatformProvider {

    private fun isAmazonDevice(): Boolean {
        return Build.MANUFACTURER == "Amazon"
    }

    override val platform: Platform
        get() {
            // Re-read on each access; the manufacturer comparison is exact and case-sensitive.
            return if (isAmazonDevice()) {
                Platform.amazon
            } else {
                Platform.android
            }
        }

}
