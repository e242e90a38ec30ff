/*
 * Delivers at most one UpcomingEventsState per delta to onResult, the one whose id equals
 * eventsStateId.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.UpcomingEventsState
import app.state2.UpcomingEventsStateId
import redux.UiState

class EventsStateListener(
    private val eventsStateId: UpcomingEventsStateId,
    private val onResult: (UpcomingEventsState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Only the first matching state is passed on; later ones with that id are dropped.
        delta.filterIsInstance<UpcomingEventsState>().firstOrNull { it.id == eventsStateId }?.let(onResult)
    }
}
