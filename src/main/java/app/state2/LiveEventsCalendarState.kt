/*
 * Immutable UI state for a flat list of polls with loading and error fields; unlike
 * EventsCalendarState, it has no grouping or paging.
 */
package app.state2

import app.alerts.model.Poll
import redux.UiState

data class LiveEventsCalendarState(val items: List<Poll> = emptyList(),
                                   val isLoading: Boolean = false,
                                   val error: Throwable? = null) : UiState
