/*
 * Supplies the session and device fields attached to analytics events. The session id, device
 * labels, app version, bundle id and Wi-Fi state are read once in the constructor and then served
 * unchanged. The timestamp, user id and user map are fetched anew on every read.
 */
package app.events

import ads.analytics.UserAnalyticsApi
import app.bundle.BundleInfo
import connectivity.ConnectivityUtils
import app.model.LabelSource
import calendar.CalendarUtils
import identity.IdStore

class DefaultEventMetadata(
    private val userIdProvider: () -> String,
    sessionIdentifier: IdStore,
    private val calendarUtils: CalendarUtils,
    buildUtils: BundleInfo,
    deviceUtils: LabelSource,
    connectivityUtils: ConnectivityUtils,
    private val userDataProvider: () -> Map<String, Any>
) : UserAnalyticsApi.Session {

    private var optedOut: Boolean = false

    // session info
    private val sessionId: String = sessionIdentifier.getId()

    // device and build info
    private val manufacturer: String = deviceUtils.description
    private val appVersion: String = buildUtils.getVersion()
    private val appBundleId: String = buildUtils.getBundleId()
    /**
     * Captured at construction, so a later switch between Wi-Fi and mobile data is not reflected.
     */
    private val onWifi: Boolean = connectivityUtils.isOnWifi
    private val deviceModel: String = deviceUtils.subtitle
    private val deviceType: String = deviceUtils.footer

    override val clientTimestamp: Long get() = calendarUtils.getCurrentTimeMillis()
    override val platform: String get() = manufacturer
    override val clientVersion: String get() = appVersion
    override val bundleId: String get() = appBundleId
    override val isOnWifi: Boolean get() = onWifi
    /**
     * Each read calls the provider, so two reads may return different values.
     */
    override val user: Map<String, Any> get() = userDataProvider()
    override val userId: String get() = userIdProvider()
    override val id: String get() = sessionId
    override val device: String get() = deviceModel
    override val deviceDetails: String get() = deviceType
    override val isDebug: Boolean get() = optedOut
}
