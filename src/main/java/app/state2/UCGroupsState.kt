/*
 * Keeps three separate UCUserGroupsState lists (my, official and trending), each starting empty
 * with no error and not loading.
 */
package app.state2

import redux.UiState

data class UCGroupsState(
    val myGroups: UCUserGroupsState = UCUserGroupsState(),
    val officialGroups: UCUserGroupsState = UCUserGroupsState(),
    val trendingGroups: UCUserGroupsState = UCUserGroupsState()
) : UiState
