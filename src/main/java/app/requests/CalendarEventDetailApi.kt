/*
 * Declares the suspend use case contract that maps a user id and event id pair to a Poll.
 */
package app.requests

import app.alerts.model.Poll
import app.network.SuspendUseCase

interface CalendarEventDetailApi :
    SuspendUseCase<CalendarEventDetailApi.CalendarEventDetailInput, Poll> {
    data class CalendarEventDetailInput(
        val userId: String,
        val eventId: String,
    )
}
