package connectivity

/**
 * The device's network state as the app reads it.
 */
interface ConnectivityUtils {
    val isOnWifi: Boolean

    fun isConnected(): Boolean
}
