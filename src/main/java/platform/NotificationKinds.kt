package platform

import app.events.AnalyticsEvent.EventAlertEvent.EventAlertType
import com.mivolor.pj.mobile.common.shared.models.enums.AlertHandler

/** The kind an event alert's tap is reported as, after the handler the alert names. */
fun AlertHandler.toNotificationKind(): EventAlertType? = when (this) {
    AlertHandler.QuadaRaCongratulations -> EventAlertType.Congratulations
    AlertHandler.QuadaRaReminder -> EventAlertType.Reminder
    AlertHandler.QuadaRaInvitation -> EventAlertType.Invitation
}
