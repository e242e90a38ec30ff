package app.state3

import redux.Action
import app.alerts.model.Group
import app.alerts.model.TagItem
import app.alerts.model.User2

/**
 * Every case carries a time, and all but SearchClear also carry the search term.
 */
sealed class SearchEvent3 : Action {
    data class SearchStart(val term: String, val time:Long): SearchEvent3()

    /**
     * One action delivers users, groups and tags together.
     */
    data class SearchSuccess(
        val term: String,
        val users: List<User2>,
        val groups: List<Group>,
        val tags: List<TagItem>,
        val time:Long
    ): SearchEvent3()

    data class SearchError(
        val term: String,
        val error: Throwable,
        val time: Long
    ): SearchEvent3()

    data class SearchClear(
        val time: Long
    ): SearchEvent3()
}
