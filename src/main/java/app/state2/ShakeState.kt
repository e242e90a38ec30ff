/*
 * Immutable UI state for shake actions; every field has a default, with lastShake defaulting to
 * null.
 */
package app.state2

import app.alerts.model.User2
import redux.UiState

data class ShakeState(
    val shakingUserId: String? = null,
    val isShaking: Boolean = false,
    val error: Throwable? = null,
    val shakingUsers: List<User2> = listOf(),
    val lastShake: Long? = null
) : UiState
