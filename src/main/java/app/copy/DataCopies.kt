/*
 * Copies an alert with new data, keeping the old data when null.
 */
package app.copy

import app.alerts.model.Alert
import app.alerts.model.AlertData

internal fun Alert.withData(data: AlertData?): Alert {
    return CopiedAlert(id, timestamp, type, data ?: this.data, isRead)
}
