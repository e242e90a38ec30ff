/*
 * Passes each UCGroupsState in a delta to onResult in delta order, ignoring every other state
 * type.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.UCGroupsState
import redux.UiState

class UCGroupsListener(
    private val onResult: (UCGroupsState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<UCGroupsState>().map(onResult)
    }
}
