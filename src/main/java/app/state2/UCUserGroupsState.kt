/*
 * Holds the load state of one group list: a loading flag, an optional error, and UCGroupState
 * items that start empty.
 */
package app.state2

import redux.UiState

data class UCUserGroupsState(
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val groups: List<UCGroupState> = listOf()
) : UiState
