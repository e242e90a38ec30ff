/*
 * Sends onResult the first CommentState in a delta whose feedItemId matches the given one.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.CommentState
import redux.UiState

class FeedItemIdListener(
    private val feedItemId: String,
    private val onResult: (CommentState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Further matches in the same delta are skipped, and no match means no call.
        delta.filterIsInstance<CommentState>().firstOrNull { it.feedItemId == feedItemId }?.let(onResult)
    }
}
