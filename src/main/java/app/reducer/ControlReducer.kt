/*
 * Folds app events into AppState: a background event records its time, launch reset and completion
 * events set hasLaunched to false or true, and every other action returns the old state unchanged.
 */
package app.reducer

import app.state2.AppState
import app.state2.MainState
import app.state3.AppEvent
import redux.Reducer

class ControlReducer : Reducer<MainState, AppState> {

    private fun AppState.applyAction(action: AppEvent.Background) = copy(backgroundTimestamp = action.time)

    override fun reduce(context: MainState): CompleteReducer<AppState> = { old, action ->
        when (action) {

            is AppEvent.Background -> old.applyAction(action)

            is AppEvent.Launch.Reset -> old.copy(hasLaunched = false)
            is AppEvent.Launch.Completed -> old.copy(hasLaunched = true)

            else -> old
        }
    }
}
