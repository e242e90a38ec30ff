/*
 * Holds a user's top-friends list, with loading, editing and logged-in-user flags, plus an error.
 */
package app.state2

import app.alerts.model.User2
import redux.UiState

data class TopFriendsState(
    val userId: String? = null,
    val isLoading: Boolean = false,
    val isEditing: Boolean = false,
    val isLoggedInUser: Boolean = false,
    val users: List<User2> = emptyList(),
    val error: Throwable? = null
) : UiState {
    companion object
}
