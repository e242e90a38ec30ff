/*
 * Holds alerts, a loading flag, the last id and an error as a UiState, so AlertState() starts
 * empty and idle.
 */
package app.state2

import app.alerts.model.Alert
import redux.UiState

data class AlertState(
    val lastId: String? = null,
    val isLoading: Boolean = false,
    val alerts: List<Alert> = emptyList(),
    val error: Throwable? = null
) : UiState
