/*
 * Fetches feature flag values for the current user from LaunchDarkly and serves them through typed
 * getters. fetch creates the client on its first call and reuses it afterwards. Until fetch has
 * created a client, every getter returns the default it was given. Errors from setup go to the
 * callback instead of being thrown.
 */
package app.featureflags2

import android.app.Application
import app.alerts.query.FeedSelectors
import com.launchdarkly.sdk.LDUser
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import settings.RemoteSettings

class LaunchDarklyFlags (
    private val application: Application,
    private val appVersion: String,
    private val query: FeedSelectors,
    ldKey: String?,
) : RemoteSettings {

    private var client : LDClient? = null
    private var flags: Map<String, LDValue> = mapOf()
    private val config: LDConfig = LDConfig.Builder()
        .mobileKey(ldKey)
        .build()

    override fun fetch(callback: (Throwable?) -> Unit) {
        val userId = query.getCurrentUserId()
        val ldContext: LDUser = LDUser.Builder(userId)
            .custom("appVersion", appVersion)
            .build()

        try {
            if (client == null) {
                // The fourth argument is how many seconds init waits for flags before returning.
                client = LDClient.init(application, config, ldContext, 5)
            }
            // An empty user id skips re-identifying, so the client keeps the context it already
            // has.
            if (userId.isNotEmpty()) {
                client?.identify(ldContext)
            }
            flags = client?.allFlags() ?: emptyMap()
            callback(null)
        } catch (error: Throwable) {
            // Any failure, including one from init, reaches the caller only through this callback.
            callback(error)
        }
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        // The elvis fallback covers the case where fetch has not run yet or init failed, so client
        // is still null.
        return client?.doubleVariation(key, defaultValue) ?: defaultValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return client?.boolVariation(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return client?.intVariation(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return client?.stringVariation(key, defaultValue) ?: defaultValue
    }
}
