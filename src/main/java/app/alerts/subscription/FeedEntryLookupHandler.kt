/*
 * Finds the first FeedsState in a delta whose id equals the feedId given at construction and hands
 * it to onResult.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.FeedsState
import app.state2.FeedsStateId
import redux.UiState

class FeedEntryLookupHandler(private val feedId: FeedsStateId,
                             private val onResult: (FeedsState) -> Unit) : DeltaSubscriber {
        override fun onDelta(delta: List<UiState>) {
            // No match or an empty delta means no call.
            delta
                .filterIsInstance<FeedsState>()
                .firstOrNull { it.id == feedId }
                ?. let {
                    onResult(it)
                }
        }
}
