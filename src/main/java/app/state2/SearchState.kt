/*
 * UI state for a search term, with separate result lists for groups, users and tags, plus a
 * loading flag, an error and a timestamp.
 */
package app.state2

import app.alerts.model.Group
import app.alerts.model.TagItem
import app.alerts.model.User2
import redux.UiState

data class SearchState (
    val term: String = "",
    val groups: List<Group> = listOf(),
    val users: List<User2> = listOf(),
    val tags: List<TagItem> = listOf(),
    val isLoading : Boolean = false,
    val error: Throwable? = null,
    val timestamp: Long = 0
) : UiState
