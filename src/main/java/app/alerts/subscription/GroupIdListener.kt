/*
 * Sends onResult the first CreateUCGroupState in a delta whose groupId matches the given one.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.CreateUCGroupState
import redux.UiState

class GroupIdListener(
    private val groupId: String,
    private val onResult: (CreateUCGroupState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Later states with that groupId in the same delta are ignored; no match means no call.
        delta.filterIsInstance<CreateUCGroupState>().firstOrNull { it.groupId == groupId }?.let(onResult)
    }
}
