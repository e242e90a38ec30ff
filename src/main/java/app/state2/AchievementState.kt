/*
 * Holds one group's badge list together with its loading flag and any error.
 */
package app.state2

import app.alerts.model.Badge
import redux.UiState

data class AchievementState(
    val groupId: String,
    val achievements: List<Badge> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null
) : UiState
