package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.NotificationsState
import redux.UiState

/**
 * Invokes the callback for every notifications state contained in a delta.
 */
class SecondaryResultListSubscriber(private val onResult: (NotificationsState) -> Unit) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Other state types are skipped; several matching states mean several callbacks, in delta
        // order.
        delta.filterIsInstance<NotificationsState>()
            .map { onResult(it) }
    }
}
