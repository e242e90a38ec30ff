/*
 * Holds the pack list and its loading and error flags, and changes them only on the three
 * pack-load results; any other action returns the same state object. Each result sets all three
 * fields, so a stale list or error never carries over into the next phase.
 */
package app.reducer

import app.state2.RenteLixState
import app.state2.MainState
import app.state3.PackLoad
import redux.Action
import redux.Reducer

class ItemsReducer : Reducer<MainState, RenteLixState> {
    /**
     * The context is not read; the returned step function depends only on the previous state and
     * the action.
     */
    override fun reduce(context: MainState): (RenteLixState, Action) -> RenteLixState =
            { old, action ->
                when (action) {
                    is PackLoad.PackLoadResult.LoadingPacks -> markLoading(old)
                    is PackLoad.PackLoadResult.Success -> setPacks(action, old)
                    is PackLoad.PackLoadResult.Error -> setError(action, old)
                    else -> old
                }
            }

    private fun setError(action: PackLoad.PackLoadResult.Error,
                         old: RenteLixState) = old.copy(isLoading = false,
                error = action.error, renteLix = emptyList())

    private fun markLoading(old: RenteLixState) = old.copy(renteLix = emptyList(),
            isLoading = true, error = null)

    private fun setPacks(action: PackLoad.PackLoadResult.Success, old: RenteLixState) =
            old.copy(isLoading = false,
                    error = null, renteLix = action.packs)
}
