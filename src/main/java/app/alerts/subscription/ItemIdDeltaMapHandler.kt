/*
 * For each MainGroupState in a delta, passes its user value to onResult, so a delta holding two
 * such states makes two calls.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.MainGroupState
import app.state2.UserGroupsState
import redux.UiState

class ItemIdDeltaMapHandler( private val onResult: (UserGroupsState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<MainGroupState>()
        .map { it.user }
        .map { onResult(it) }
}

}
