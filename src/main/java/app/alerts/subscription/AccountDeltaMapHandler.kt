package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.RenteLixState
import redux.UiState

class AccountDeltaMapHandler( private val onResult: (RenteLixState) -> Unit):
    DeltaSubscriber{
/**
 * Calls onResult once per RenteLixState in the delta, in order.
 */
override fun onDelta(delta: List<UiState>) {
    delta
        .filterIsInstance<RenteLixState>()
        .map { onResult(it) }
}

}
