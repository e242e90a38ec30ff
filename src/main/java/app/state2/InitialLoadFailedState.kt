/*
 * Tracks a failed initial load with its timestamp, a retry count starting at zero, the error, and
 * a loading flag.
 */
package app.state2

import redux.UiState

data class InitialLoadFailedState(
    val timestamp: Long = 0,
    val retryCounter: Int = 0,
    val error: Throwable? = null,
    val isLoading: Boolean = false
) : UiState
