/*
 * Immutable UI state for a list of polls, tagged by an optional UpcomingEventsStateId whose
 * equality depends only on its EventCategory, so two states' ids match exactly when their
 * categories do.
 */
package app.state2

import app.alerts.model.Poll
import redux.UiState

data class UpcomingEventsState(val id: UpcomingEventsStateId? = null,
                                        val items: List<Poll> = emptyList(),
                                        val isLoading: Boolean = false,
                                        val error: Throwable? = null) : UiState
