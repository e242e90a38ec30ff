package app.requests

import app.alerts.model.PollList
import app.network.SuspendUseCase

/**
 * Resolves to the featured calendar events (a PollList) for a user.
 */
interface FeaturedCalendarEventsApi : SuspendUseCase<FeaturedCalendarEventsApi.FeaturedEventsInput, PollList> {
    data class FeaturedEventsInput(
        val userId: String
    )
}
