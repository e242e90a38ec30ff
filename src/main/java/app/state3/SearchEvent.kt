/*
 * Search actions. Results and failures repeat the query they belong to, and every case, including
 * ClearSearch, carries a time value.
 */
package app.state3

import app.alerts.model.Group
import redux.Action

sealed class SearchEvent : Action {
    data class StartSearch(val query: String, val time: Long) : SearchEvent()
    data class SearchSucceeded(val query: String, val groups: List<Group>, val time: Long) : SearchEvent()
    data class SearchFailed(val query: String, val error: Throwable, val time: Long) : SearchEvent()
    data class ClearSearch(val time: Long) : SearchEvent()
}
