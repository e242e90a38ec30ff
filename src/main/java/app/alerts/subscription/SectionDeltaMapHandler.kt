/*
 * Relays each ForgotPasswordState in a delta to onResult in delta order, ignoring all other state
 * types.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.ForgotPasswordState
import redux.UiState

class SectionDeltaMapHandler( private val onResult: (ForgotPasswordState) -> Unit):
    DeltaSubscriber{
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<ForgotPasswordState>()
        .map { onResult(it) }
}

}
