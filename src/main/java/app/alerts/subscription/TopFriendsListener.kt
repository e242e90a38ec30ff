/*
 * Sends onResult the first TopFriendsState in a delta whose userId matches the supplied user id.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.TopFriendsState
import redux.UiState

class TopFriendsListener(
    private val userId: () -> String,
    private val onResult: (TopFriendsState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // userId() is called for each candidate, so the id in effect when the delta arrives is
        // used.
        delta.filterIsInstance<TopFriendsState>().firstOrNull { it.userId == userId() }?.let(onResult)
    }
}
