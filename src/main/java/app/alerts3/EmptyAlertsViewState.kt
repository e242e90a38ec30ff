/*
 * A fixed Notification with no content that still reports isEnabled as true, unlike
 * AlertsViewState, where that flag follows loading.
 */
package app.alerts3

object EmptyAlertsViewState: Notification {
    override val isEnabled = true
    val placeholders: List<Notification.NotificationKey.PlaceholderItem> = listOf()
    val alertItems: List<Notification.NotificationKey.AlertItem> = listOf()
    override val content: List<Notification.NotificationKey> = placeholders + alertItems
}
