/*
 * Passes every AlertState in a delivered delta to onResult, in delta order, and ignores other
 * state types.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.AlertState
import redux.UiState

class AlertListener(
    private val onResult: (AlertState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<AlertState>().map(onResult)
    }
}
