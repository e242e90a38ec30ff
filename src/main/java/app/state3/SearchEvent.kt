package app.state3

import app.alerts.model.Group
import redux.Action

sealed class SearchEvent : Action {
    /**
     * Each event carries its query and time, so repeated identical searches stay unequal.
     */
    data class Start(val query: String, val time: Long) : SearchEvent()
    data class Success(val query: String, val groups: List<Group>, val time: Long) : SearchEvent()
    data class Error(val query: String, val error: Throwable, val time: Long) : SearchEvent()
    data class Clear(val time: Long) : SearchEvent()
}
