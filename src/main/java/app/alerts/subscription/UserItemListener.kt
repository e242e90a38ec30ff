/*
 * Sends onResult the first ProfileState in a delta for the user whose id userId returns.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.ProfileState
import redux.UiState

class UserItemListener(
    private val userId: () -> String,
    private val onResult: (ProfileState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // userId() is called for each candidate, so the id is read when the delta arrives.
        delta.filterIsInstance<ProfileState>().firstOrNull { it.userId == userId() }?.let(onResult)
    }
}
