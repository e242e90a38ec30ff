/*
 * Holds word search results as a map keyed by word id, with loading and error flags set by the
 * three word-result actions; other actions return the same state.
 */
package app.reducer

import app.state2.MainState
import app.state2.PelneTroState
import app.state3.WordAction
import redux.Action
import redux.Reducer

class ResultsReducer : Reducer<MainState, PelneTroState> {
    override fun reduce(context: MainState): (PelneTroState, Action) -> PelneTroState =
            { old, action ->
                when (action) {
                    is WordAction.WordResult.WordResultEmpty -> markLoading(old)
                    is WordAction.WordResult.Success -> setResultsById(old, action)
                    is WordAction.WordResult.Error -> setError(old, action)
                    else -> old
                }
            }


    private fun setError(old: PelneTroState, action: WordAction.WordResult.Error) =
            old.copy(isLoading = false, words = mapOf(), error = action.error)

    /**
     * The empty result is handled as the start of a load: the words are cleared and loading is
     * set.
     */
    private fun markLoading(old: PelneTroState) = old.copy(isLoading = true, words = mapOf(),
            error = null)


    /**
     * associateBy keeps the last word for a repeated id, so two results sharing an id leave a
     * single entry.
     */
    private fun setResultsById(old: PelneTroState, action: WordAction.WordResult.Success) =
            old.copy(isLoading = false, words = action.words.associateBy { it.id }, error = null)
}
