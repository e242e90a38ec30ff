/*
 * Tracks the initial user load as one InitialLoadFailedState value. An initial-load failure or a
 * load success replaces it with a fresh state built from the action's timestamp alone. A load
 * start adds a try and sets loading, a load error records the error and stops loading, and any
 * other action keeps the old state.
 */
package app.reducer

import app.state2.InitialLoadFailedState
import app.state2.MainState
import app.state3.AuthAction
import app.state3.ProfileEvent
import redux.Action
import redux.Reducer

class DownloadReducer : Reducer<MainState, InitialLoadFailedState> {
    /**
     * Each start adds one try, so three starts after a fresh state take retryCounter from 0 to 3,
     * and any earlier error is cleared.
     */
    private fun applyProgress(old: InitialLoadFailedState, action: ProfileEvent.UserLoad.UserLoadStart): InitialLoadFailedState =
        InitialLoadFailedState(
            timestamp = action.timestamp,
            retryCounter = old.retryCounter + 1,
            error = null,
            isLoading = true
        )

    /**
     * The counter is kept, so it survives a failure until a failure or success action builds a
     * fresh state.
     */
    private fun applyError(old: InitialLoadFailedState, action: ProfileEvent.UserLoad.UserLoadError): InitialLoadFailedState =
        InitialLoadFailedState(
            timestamp = action.timestamp,
            retryCounter = old.retryCounter,
            error = action.error,
            isLoading = false
        )

    override fun reduce(context: MainState): (old: InitialLoadFailedState, action: Action) -> InitialLoadFailedState = { old, action ->
        when (action) {
            is AuthAction.InitialLoadFailed ->
                InitialLoadFailedState(
                    timestamp = action.timestamp
                )
            is ProfileEvent.UserLoad.UserLoadStart -> applyProgress(old, action)
            is ProfileEvent.UserLoad.UserLoadSuccess ->
                InitialLoadFailedState(
                    timestamp = action.timestamp
                )
            is ProfileEvent.UserLoad.UserLoadError -> applyError(old, action)
            else -> old
        }
    }
}
