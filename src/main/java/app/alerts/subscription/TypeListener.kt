/*
 * Sends onResult the first EmailState in a delta whose type equals the given EmailType.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.EmailState
import app.state2.EmailType
import redux.UiState

class TypeListener(
    private val type: EmailType,
    private val onResult: (EmailState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Later states of the same type in that delta are dropped; no match means no call.
        delta.filterIsInstance<EmailState>().firstOrNull { it.type == type }?.let(onResult)
    }
}
