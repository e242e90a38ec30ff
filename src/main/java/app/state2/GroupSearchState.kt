/*
 * Tracks one group search: query, loading flag, results, error and time.
 */
package app.state2

import app.alerts.model.Group
import redux.UiState

data class GroupSearchState(
    val query: String = "",
    val isLoading: Boolean = false,
    val groups: List<Group> = emptyList(),
    val error: Throwable? = null,
    val timestamp: Long = 0,
): UiState
