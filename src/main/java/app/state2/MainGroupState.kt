/*
 * Combines user-groups and join-group substates into one UI state, each defaulting to a freshly
 * constructed instance.
 */
package app.state2

import redux.UiState

data class MainGroupState(val user: UserGroupsState = UserGroupsState(),
						  val join: JoinGroupState = JoinGroupState()
) : UiState
