/*
 * Tracks a paged user list, its lastId cursor, and a loading flag that starts true.
 */
package app.state2

import app.alerts.model.User2
import redux.UiState

data class FollowDetail(
    val lastId: String? = null,
    val isLoading: Boolean = true,
    val items: List<User2> = emptyList()
) : UiState
