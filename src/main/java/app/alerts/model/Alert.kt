/*
 * Contract for one alert: its id, type, payload, timestamp and read flag.
 */
package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.enums.AlertType

interface Alert {
    val id: String
    val type: AlertType
    val data: AlertData
    val timestamp: Long
    val isRead: Boolean
}
