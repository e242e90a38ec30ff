package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.EvdaZoEventState
import redux.UiState

class EventLookupHandler(private val eventId: String,
                         private val onResult: (EvdaZoEventState) -> Unit) :
    DeltaSubscriber {
    /**
     * Passes only the first EvdaZoEventState whose eventId matches; duplicates later in the
     * delta are skipped.
     */
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<EvdaZoEventState>()
            .firstOrNull { it.eventId == eventId }
            ?.let { onResult(it) }
    }
}
