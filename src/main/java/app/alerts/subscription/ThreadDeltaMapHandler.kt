/*
 * Relays each UserSearchState in a delta to onResult in delta order, ignoring all other state
 * types.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.UserSearchState
import redux.UiState

class ThreadDeltaMapHandler( private val onResult: (UserSearchState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<UserSearchState>()
        .map { onResult(it) }
}

}
