/*
 * Passes the first FeedItemState in a delta whose feedItemId equals the stored id to onResult.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.FeedItemState
import redux.UiState

class FeedItemLookupHandler(private val feedItemId: String,
                            private val onResult: (FeedItemState) -> Unit) : DeltaSubscriber {
        override fun onDelta(delta: List<UiState>) {
            // Later duplicates are skipped; with no match, onResult is not called.
            delta
                .filterIsInstance<FeedItemState>()
                .firstOrNull { it.feedItemId == feedItemId }
                ?. let {
                    onResult(it)
                }
        }
}
