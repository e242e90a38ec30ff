/*
 * Passes onResult the first FollowersState in a delta whose id equals userId.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.FollowersState
import redux.UiState

class UserLookupHandler(private val userId: String,
                        private val onResult: (FollowersState) -> Unit) :  DeltaSubscriber {
        override fun onDelta(delta: List<UiState>) {
            // Later states with the same id in that delta are skipped, and no match calls nothing.
            delta
                .filterIsInstance<FollowersState>()
                .firstOrNull { it.id == userId }
                ?. let {
                    onResult(it)
                }
        }
}
