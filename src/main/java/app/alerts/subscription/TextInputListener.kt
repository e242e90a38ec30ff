/*
 * Passes each TextInputState in a delta to onResult in delta order, ignoring every other state
 * type.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.TextInputState
import redux.UiState

class TextInputListener(
    private val onResult: (TextInputState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<TextInputState>().map(onResult)
    }
}
