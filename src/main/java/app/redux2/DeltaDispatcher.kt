/*
 * Contract for pushing a list of UiState deltas to the subscribers it holds.
 */
package app.redux2

import com.mivolor.pj.mobile.common.shared.redux.subscriber.SubscriberHolder
import redux.UiState

interface DeltaDispatcher : SubscriberHolder {
    fun dispatch(delta: List<UiState>)
}
