/*
 * Forwards every EventsCalendarState in a delta to onResult, in order; a delta with none makes no
 * call.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.EventsCalendarState
import redux.UiState

class FeedDeltaMapHandler( private val onResult: (EventsCalendarState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<EventsCalendarState>()
        .map { onResult(it) }
}

}
