/*
 * Reduces LevelsState from the three LevelsResult actions, each setting levels, isLoading and
 * error together, and returns the old state for any other action.
 */
package app.reducer

import app.state2.LevelsState
import app.state2.MainState
import app.state3.LevelsState as LevelsAction
import redux.Action
import redux.Reducer

class WordStateReducer : Reducer<MainState, LevelsState> {

    override fun reduce(context: MainState): (old: LevelsState, action: Action) -> LevelsState {
        return { old, action ->

            when (action) {
                is LevelsAction.LevelsResult.LevelsIdle -> old.reduceClear()
                is LevelsAction.LevelsResult.LevelsSuccess -> old.reduceSuccess(action)
                is LevelsAction.LevelsResult.LevelsError -> old.reduceError(action)
                else -> old
            }
        }
    }

    /**
     * Idle empties levels and marks loading.
     */
    private fun LevelsState.reduceClear(): LevelsState {
        return copy(
            levels = emptyList(),
            isLoading = true,
            error = null
        )
    }

    /**
     * Success replaces levels outright and clears the error.
     */
    private fun LevelsState.reduceSuccess(action: LevelsAction.LevelsResult.LevelsSuccess): LevelsState {
        return copy(
            levels = action.levels,
            isLoading = false,
            error = null
        )
    }

    /**
     * An error empties levels, so stale entries are not shown beside it.
     */
    private fun LevelsState.reduceError(action: LevelsAction.LevelsResult.LevelsError): LevelsState {
        return copy(
            levels = emptyList(),
            isLoading = false,
            error = action.error
        )
    }
}
