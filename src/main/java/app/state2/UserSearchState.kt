/*
 * Immutable UI state for a user search, holding the term, loaded users and a timestamp.
 */
package app.state2

import app.alerts.model.User2
import redux.UiState

data class UserSearchState(
    val term: String = "",
    val isLoading: Boolean = false,
    val users: List<User2> = listOf(),
    val error: Throwable? = null,
    val timestamp: Long = 0
) : UiState
