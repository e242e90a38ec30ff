/*
 * UI state for loading one user's profile; userId is required, while user and error start as null.
 */
package app.state2

import app.alerts.model.User2
import redux.UiState

data class ProfileState(
    val userId: String,
    val isLoading: Boolean = false,
    val user: User2? = null,
    val error: Throwable? = null,
    val timestamp: Long = 0) :
    UiState
