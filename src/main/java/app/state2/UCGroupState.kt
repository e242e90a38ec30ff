/*
 * Pairs a required Group with a required isJoined flag, with no defaults.
 */
package app.state2

import app.alerts.model.Group
import redux.UiState

data class UCGroupState(
    val group: Group,
    val isJoined: Boolean
) : UiState
