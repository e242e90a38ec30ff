/*
 * Passes each SessionState in a delta to onResult in delta order, ignoring every other state type.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.SessionState
import redux.UiState

class SessionListener(
    private val onResult: (SessionState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<SessionState>().map(onResult)
    }
}
