/*
 * Reduces search actions into SearchState: a start clears old results and marks loading, a success
 * stores the results, an error stores the failure, and a clear empties the term and results. Every
 * handled action copies its time into timestamp, and other actions leave the state unchanged.
 */
package app.reducer

import app.state2.MainState
import app.state2.SearchState
import app.state3.SearchEvent3
import redux.Action
import redux.Reducer

class ComposeStateReducerFactory : Reducer<MainState, SearchState> {
    override fun reduce(
        context: MainState
    ): (SearchState, Action) -> SearchState {
        return { old, action ->
            when (action) {
                is SearchEvent3.SearchStart -> old.searchStart(action)
                is SearchEvent3.SearchSuccess -> old.searchSuccess(action)
                is SearchEvent3.SearchError -> old.searchError(action)

                // Clearing keeps the current loading flag
                is SearchEvent3.SearchClear -> old.copy(
                    term = "",
                    groups = listOf(),
                    users = listOf(),
                    tags = listOf(),
                    error = null,
                    timestamp = action.time
                )
                else -> old
            }
        }
    }

    /**
     * A failure keeps the term and any results already held.
     */
    private fun SearchState.searchError(action: SearchEvent3.SearchError) = copy(
        isLoading = false,
        error = action.error,
        timestamp = action.time
    )

    /**
     * An error from a previous search is not cleared here.
     */
    private fun SearchState.searchStart(action: SearchEvent3.SearchStart) = copy(
        term = action.term,
        groups = listOf(),
        users = listOf(),
        tags = listOf(),
        isLoading = true,
        timestamp = action.time
    )

    /**
     * Error is not reset on success, so an earlier failure stays in the state.
     */
    private fun SearchState.searchSuccess(action: SearchEvent3.SearchSuccess) = copy(
        term = action.term,
        groups = action.groups,
        users = action.users,
        tags = action.tags,
        isLoading = false,
        timestamp = action.time
    )
}
