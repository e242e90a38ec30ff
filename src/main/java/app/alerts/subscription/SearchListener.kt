/*
 * Passes each SearchState in a delta to onResult in delta order, ignoring every other state type.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.SearchState
import redux.UiState

class SearchListener(
    private val onResult: (SearchState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<SearchState>().map(onResult)
    }
}
