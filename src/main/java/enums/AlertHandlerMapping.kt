/*
 * Maps each AlertHandler case to its analytics alert type; the when has no else branch, so every
 * new case must be added here.
 */
package enums

import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler
import app.events.AnalyticsEvent

public fun AlertHandler.toEventAlertType(): AnalyticsEvent.EventAlertEvent.EventAlertType = when (this) {
    AlertHandler.QuadaRaInvitation -> AnalyticsEvent.EventAlertEvent.EventAlertType.Invitation
    AlertHandler.QuadaRaReminder -> AnalyticsEvent.EventAlertEvent.EventAlertType.Reminder
    AlertHandler.QuadaRaCongratulations -> AnalyticsEvent.EventAlertEvent.EventAlertType.Congratulations
}
