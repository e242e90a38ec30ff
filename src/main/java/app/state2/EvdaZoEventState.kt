/*
 * Holds the state for one event keyed by eventId: a loading flag, a timestamp, an optional Poll or
 * Throwable, and a flag for whether the detail is expanded.
 */
package app.state2

import app.alerts.model.Poll
import redux.UiState

data class EvdaZoEventState(
    val eventId: String,
    val isLoading: Boolean = false,
    val timestamp: Long = 0,
    val event: Poll? = null,
    val error: Throwable? = null,
    val isDetailExpanded: Boolean = false
) : UiState
