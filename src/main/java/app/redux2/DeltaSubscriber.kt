/*
 * Callback that receives each list of UiState deltas a dispatcher pushes.
 */
package app.redux2

import redux.UiState

interface DeltaSubscriber {
    fun onDelta(delta: List<UiState>)
}
