/*
 * Forwards each GroupSearchState found in a delta to onResult, in delta order; other state types
 * are dropped.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.GroupSearchState
import redux.UiState

class BoardDeltaMapHandler( private val onResult: (GroupSearchState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<GroupSearchState>()
        .map { onResult(it) }
}

}
