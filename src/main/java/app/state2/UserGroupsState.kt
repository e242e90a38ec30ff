/*
 * UI state for a user's list of groups, with separate loading and deleting flags; deletion starts
 * disabled.
 */
package app.state2

import redux.UiState

data class UserGroupsState(
    val isLoading: Boolean = false,
    val isDeleting: Boolean = false,
    val error: Throwable? = null,
    val isDeleteEnabled: Boolean = false,
    val groups: List<GroupState> = listOf()
) : UiState
