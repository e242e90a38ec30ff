/*
 * Keeps the dark mode setting and the time it last changed: the toggle and load events both copy
 * the event's mode and timestamp into the state, and any other action returns the old state
 * unchanged.
 */
package app.reducer

import app.state2.DarkModeState
import app.state2.MainState
import app.state3.ModeEvent
import redux.Action
import redux.Reducer

class ProgressReducerProvider : Reducer<MainState, DarkModeState> {

    /**
     * The MainState context is not used; each call returns the same shared lambda.
     */
    override fun reduce(context: MainState): (DarkModeState, Action) -> DarkModeState {
        return ProgressReducer.instance
    }
    
    private object ProgressReducer {
        val instance: (DarkModeState, Action) -> DarkModeState = { old, event -> 
            var new = old
            when (event) {
                is ModeEvent.Toggle -> {
                    new = old.copy(
                        mode = event.mode,
                        timestamp = event.timestamp
                    )
                }
                is ModeEvent.Load -> {
                    new = old.copy(
                        mode = event.mode,
                        timestamp = event.timestamp
                    )
                }
            }
            new
        }
    }
}
