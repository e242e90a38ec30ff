/*
 * Builds the alert list content from an AlertState: while the state is loading it exposes only
 * placeholder keys, otherwise it wraps each alert as an AlertItem and drops some permission alerts
 * when isMinecraftEnabled is false. Content is the placeholders followed by the alert items, and
 * only one of the two lists is non-empty at a time.
 */
package app.alerts3

import app.state2.AlertState
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionDeniedAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionGrantedAlertData
import com.mivolor.pj.mobile.common.shared.models.adaptors.models.PermissionPendingAlertData
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions

data class AlertsViewState(
    val state: AlertState,
    val isMinecraftEnabled: Boolean
): Notification {
    companion object {}

    override val isEnabled = state.isLoading
    private val alerts = state.alerts

    /**
     * 0..10 is inclusive, so a loading state yields 11 identical placeholder keys.
     */
    val placeholders: List<Notification.NotificationKey.PlaceholderItem> = if(isEnabled) (0..10).toList().map { Notification.NotificationKey.PlaceholderItem } else listOf()

    // Minecraft permission alerts are hidden unless Minecraft is enabled
    val alertItems: List<Notification.NotificationKey.AlertItem> =
        if(!isEnabled) {
            alerts.mapNotNull { alert ->
                val hideAlert = when(val data = alert.data) {
                    is PermissionGrantedAlertData -> data.permission == KWSPermissions.CollectMinecraftID
                    is PermissionPendingAlertData -> data.permission == KWSPermissions.CollectMinecraftID
                    is PermissionDeniedAlertData -> data.permission == KWSPermissions.CollectMinecraftID
                    else -> false
                }
                // Example: a PermissionDeniedAlertData for CollectMinecraftID with
                // isMinecraftEnabled false sets hideAlert to true and is dropped, while any other
                // alert data type is always kept.
                if(isMinecraftEnabled || !hideAlert) Notification.NotificationKey.AlertItem(alert) else null
            }
        }
        else listOf()

    override val content: List<Notification.NotificationKey> = placeholders + alertItems
    private val itemCount: Int = content.size
}
