/*
 * Hands each AvatarState in a delta to onResult in order; a delta without one calls nothing.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.AvatarState
import redux.UiState

class AvatarListener(
    private val onResult: (AvatarState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<AvatarState>().map(onResult)
    }
}
