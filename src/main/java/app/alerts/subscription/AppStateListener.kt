/*
 * Forwards each AppState in a delta to onResult in list order, skipping all other UiState types.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.AppState
import redux.UiState

class AppStateListener(
    private val onResult: (AppState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<AppState>().map(onResult)
    }
}
