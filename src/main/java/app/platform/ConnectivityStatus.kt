/*
 * Answers connection questions from the connectivity manager's active network, read fresh on every
 * call.
 */
package app.platform

import android.net.ConnectivityManager
import connectivity.ConnectivityUtils

class ConnectivityStatus(private val connectivityManager: ConnectivityManager) : ConnectivityUtils {

    enum class NetworkType {
        Unknown, Wifi, Cellular
    }

    override val isOnWifi: Boolean
        get() = detectNetworkType(connectivityManager) == NetworkType.Wifi


    /**
     * No active network counts as not connected.
     */
    override fun isConnected(): Boolean =
        connectivityManager.activeNetworkInfo?.isConnected ?: false

    private fun detectNetworkType(connectivityManager: ConnectivityManager): NetworkType {

        val activeNetwork = connectivityManager.activeNetworkInfo
        // No active network or a disconnected one gives Unknown; any connected network that is not
        // Wi-Fi, whatever its type, is reported as Cellular.
        when {
            activeNetwork != null && activeNetwork.isConnected -> {
                return if (activeNetwork.type == ConnectivityManager.TYPE_WIFI) {
                    NetworkType.Wifi
                } else {
                    NetworkType.Cellular
                }
            }
            else -> {
                return NetworkType.Unknown
            }
        }

    }

}
