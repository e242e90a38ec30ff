/*
 * Relays each UpdatePasswordState in a delta to onResult in delta order, ignoring all other state
 * types.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.UpdatePasswordState
import redux.UiState

class RecordDeltaMapHandler( private val onResult: (UpdatePasswordState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<UpdatePasswordState>()
        .map { onResult(it) }
}

}
