/*
 * Wraps a required Group with selected and enabled flags, both false by default.
 */
package app.state2

import app.alerts.model.Group
import redux.UiState

data class GroupState(
    val group: Group,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = false,
) : UiState
