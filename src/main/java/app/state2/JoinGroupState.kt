/*
 * Holds join-group state: loading and submitting flags, an optional error, and a list of
 * GroupState entries that starts empty.
 */
package app.state2

import redux.UiState

data class JoinGroupState(
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: Throwable? = null,
    val groups: List<GroupState> = listOf()
) : UiState {
}
