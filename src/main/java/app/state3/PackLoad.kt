/*
 * Redux actions for loading filter packs: a loading marker with no data, a success holding the
 * packs, or an error holding the failure.
 */
package app.state3

import redux.Action
import app.filter.FilterPack

sealed class PackLoad : Action {
    sealed class PackLoadResult : PackLoad() {
        object LoadingPacks : PackLoadResult()

        data class Success(val packs: List<FilterPack>) : PackLoadResult()

        data class Error(val error: Throwable) : PackLoadResult()
    }
}
