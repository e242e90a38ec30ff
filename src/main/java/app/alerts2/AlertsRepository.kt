/*
 * Contract for loading a user's alerts, optionally scoped by a last alert id.
 */
package app.alerts2

import app.alerts.model.Alert

interface AlertsRepository {
    suspend fun getAlerts(userId: String, lastAlertId: String? = null): List<Alert>
}
