/*
 * Reduces the settings-related QuavoLinState slice. A single stateless function object handles
 * every call. Reset rebuilds the state from its defaults plus the action's timestamp. The other
 * handled events copy the old state and change only their own fields, and any other action returns
 * the old instance.
 */
package app.reducer

import app.state2.QuavoLinState
import app.state2.MainState
import app.state3.SettingsEvent
import redux.Action
import redux.Reducer

class EmptyStateReducer : Reducer<MainState, QuavoLinState> {

    override fun reduce(context: MainState): (old: QuavoLinState, action: Action) -> QuavoLinState {
        // The MainState context is ignored, and the same object is returned on every call.
        return EmptyStateReducerFunction
    }

    private object EmptyStateReducerFunction : (QuavoLinState, Action) -> QuavoLinState {
        override fun invoke(old: QuavoLinState, action: Action): QuavoLinState {

            // The three GraduationCheck cases only move isLoading and error: Idle starts loading
            // and clears the error, Success stops it, Error stops it and keeps the error.
            return when (action) {
                is SettingsEvent.Reset -> QuavoLinState(
                    timestamp = action.timestamp
                )
                is SettingsEvent.UpdateAge -> old.copy(
                    age = action.age,
                    output = action.output
                )
                is SettingsEvent.ToggleHelpVisibility -> old.copy(
                    isHelpVisible = action.visible
                )
                is SettingsEvent.GraduationCheck.Idle -> old.copy(
                    isLoading = true,
                    error = null
                )
                is SettingsEvent.GraduationCheck.Success -> old.copy(
                    isLoading = false,
                    error = null
                )
                is SettingsEvent.GraduationCheck.Error -> old.copy(
                    isLoading = false,
                    error = action.error
                )
                else -> old
            }
        }
    }
}
