/*
 * Lifecycle hooks, navigation by alert type and optional id, a refresh, and a callback
 * subscription to AlertState updates.
 */
package app.alerts

import app.events.AnalyticsEvent
import app.state2.AlertState

interface AlertBadgeControls {

    fun onStart()

    fun onStop()

    fun onResume()

    fun onPause()

    fun navigate(type: AnalyticsEvent.EventAlertEvent.EventAlertType, id: String?)

    fun refresh()

    fun observeAlerts(callback: (AlertState) -> Unit)
}
