package search2

import app.state2.SearchState

interface SearchViewModel {

    /**
     * Returns nothing, and results reach callers through the subscribe callback.
     */
    fun search(term: String)

    fun cancelSearch()

    fun clearResults()

    fun subscribe(callback: (SearchState) -> Unit)

    /** The screens' names for clearResults and cancelSearch. */
    fun clear() = clearResults()

    fun dispose() = cancelSearch()
}
