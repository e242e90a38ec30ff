/*
 * Calls onResult once per CommunityState in a delta, in list order, and ignores every other state
 * type.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.CommunityState
import redux.UiState

class CommunityListener(
    private val onResult: (CommunityState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<CommunityState>().map(onResult)
    }
}
