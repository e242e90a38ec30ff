/*
 * Relays each DarkModeState found in a delta to onResult in order; other deltas trigger no call.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.DarkModeState
import redux.UiState

class DarkModeListener(
    private val onResult: (DarkModeState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<DarkModeState>().map(onResult)
    }
}
