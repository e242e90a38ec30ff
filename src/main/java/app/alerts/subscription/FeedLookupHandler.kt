package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.FeedChallengeState
import app.state2.FeedsStateId
import redux.UiState

class FeedLookupHandler(private val feedId: FeedsStateId,
                        private val onResult: (FeedChallengeState) -> Unit) :
    DeltaSubscriber {
    /**
     * Only the first FeedChallengeState whose id equals feedId is passed on; later
     * duplicates are ignored.
     */
    override fun onDelta(delta: List<UiState>) {
        delta
            .filterIsInstance<FeedChallengeState>()
            .firstOrNull { it.id == feedId }
            ?.let { onResult(it) }
    }
}
