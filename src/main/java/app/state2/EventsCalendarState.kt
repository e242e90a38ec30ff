/*
 * Immutable UI state for polls grouped under string keys and loaded page by page, with the page
 * number starting at 0, plus loading, error and end-of-list flags.
 */
package app.state2

import app.alerts.model.Poll
import redux.UiState

data class EventsCalendarState(val items: Map<String, List<Poll>> = emptyMap(),
                                        val isLoading: Boolean = false,
                                        val error: Throwable? = null,
                                        val hasReachedEnd: Boolean = false,
                                        val page: Int = 0) : UiState
