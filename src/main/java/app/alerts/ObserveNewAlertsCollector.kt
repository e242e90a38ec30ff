/*
 * Receives each polled alert list from the view model's flow and dispatches it to the store as an
 * AlertAmend for the user id fixed at construction.
 */
package app.alerts

import app.alerts.model.Alert
import app.state3.AlertAction
import kotlinx.coroutines.flow.FlowCollector

class ObserveNewAlertsCollector(
    private val viewModel: CommonAlertsViewModel,
    private val userId: String
): FlowCollector<List<Alert>> {
    override suspend fun emit(value: List<Alert>) {
        dispatchNewAlerts(value)
    }
    suspend fun dispatchNewAlerts(alerts: List<Alert>) {
        viewModel.store.dispatch(AlertAction.AlertAmend(userId, alerts))
    }
}
