/*
 * Declares the alert actions as a sealed Action hierarchy, so a when over AlertAction can be
 * checked as covering every subtype.
 */
package app.state3

import app.alerts.model.Alert
import app.events.AnalyticsEvent
import redux.Action

sealed class AlertAction : Action {

    data class AlertAmend(val userId: String, val alerts: List<Alert>) : AlertAction()

    data class ResetAlert(val id: String) : AlertAction()

    data class AlertEventTapped(val eventAlertType: AnalyticsEvent.EventAlertEvent.EventAlertType, val eventId: String?) : AlertAction()

    /**
     * All three load outcomes carry the userId; only success carries alerts, and only failure
     * carries a Throwable.
     */
    sealed class AlertLoad : AlertAction() {
        data class AlertLoadRequest(val userId: String) : AlertLoad()
        data class AlertLoadSuccess(val userId: String, val alerts: List<Alert>) : AlertLoad()
        data class AlertLoadFailure(val userId: String, val error: Throwable) : AlertLoad()
    }
}
