package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.QuavoLinState
import redux.UiState

class QuavoLinListener(
    private val onResult: (QuavoLinState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Each QuavoLinState in the delta reaches onResult, in delta order.
        delta.filterIsInstance<QuavoLinState>().map(onResult)
    }
}
