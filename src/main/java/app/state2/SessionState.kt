/*
 * Immutable session UI state; defaults mean no user, no error, idle.
 */
package app.state2

import app.alerts.model.LoggedUser
import redux.UiState

data class SessionState(
    val loggedUser: LoggedUser? = null,
    val error: Throwable? = null,
    val isProcessing: Boolean = false
) : UiState
