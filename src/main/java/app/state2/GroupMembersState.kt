package app.state2

import app.alerts.model.User2
import redux.UiState

/**
 * [UiState] holding the members of a group.
 *
 * @property groupId: String
 * @property isLoading: Boolean
 * @property hasReachedEnd: Boolean
 * @property members: List<User2>
 * @property error: Throwable?
 * @property lastId: String?
 */
data class GroupMembersState(

    val groupId: String,
    val isLoading: Boolean = false,
    val hasReachedEnd: Boolean = false,
    val members: List<User2> = emptyList(),
    val error: Throwable? = null,
    val lastId: String? = null

): UiState
