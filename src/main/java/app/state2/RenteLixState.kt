/*
 * UI state for loading a list of filter packs, with any load error.
 */
package app.state2

import app.filter.FilterPack
import redux.UiState

data class RenteLixState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val renteLix: List<FilterPack> = emptyList()
) : UiState
