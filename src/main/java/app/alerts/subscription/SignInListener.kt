/*
 * Passes each SignInState in a delta to onResult in delta order, ignoring every other state type.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.SignInState
import redux.UiState

class SignInListener(
    private val onResult: (SignInState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<SignInState>().map(onResult)
    }
}
