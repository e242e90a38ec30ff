/*
 * Immutable UI state for a list of group sections with loading and error fields, defaulting to
 * empty and idle.
 */
package app.state2

import app.alerts.model.GroupSection
import redux.UiState

data class LevelsState(val levels: List<GroupSection> = emptyList(),
					   val isLoading: Boolean = false,
					   val error: Throwable? = null) : UiState
