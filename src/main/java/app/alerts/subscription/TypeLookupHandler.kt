/*
 * Passes onResult the first UsernameState in a delta whose type equals the UsernameStep given at
 * construction.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.UsernameState
import app.state2.UsernameStep
import redux.UiState

class TypeLookupHandler(private val type: UsernameStep,
                        private val onResult: (UsernameState) -> Unit) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // At most one call per delta; without a match there is none.
        delta
            .filterIsInstance<UsernameState>()
            .firstOrNull { it.type == type }
            ?.let { onResult(it) }
    }
}
