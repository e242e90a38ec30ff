/*
 * Relays each InitialLoadFailedState in a delta to onResult, in order; deltas without one produce
 * no call.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.InitialLoadFailedState
import redux.UiState

class TagDeltaMapHandler( private val onResult: (InitialLoadFailedState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<InitialLoadFailedState>()
        .map { onResult(it) }
}

}
