/*
 * Implements StateDelta for MainState by delegating to the diff extension.
 */
package app.stickers.diff

import app.state2.MainState
import redux.StateDelta
import redux.UiState

class StateDiffer : StateDelta<MainState> {
    override fun computeDelta(old: MainState, new: MainState): List<UiState> = old.diff(new)
}
