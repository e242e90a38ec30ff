/*
 * Forwards each StickerKeyboardState in a delta to onResult in list order; other state types are
 * skipped.
 */
package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.StickerKeyboardState
import redux.UiState

class StickerKeyboardListener(
    private val onResult: (StickerKeyboardState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<StickerKeyboardState>().map(onResult)
    }
}
