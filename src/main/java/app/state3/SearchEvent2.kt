package app.state3

import app.alerts.model.User2
import redux.Action

/**
 * Every event except ClearEvent carries the term it belongs to.
 */
sealed class SearchEvent2: Action {
  data class ClearEvent(val time: Long): SearchEvent2()
  data class ErrorEvent(val term: String, val error: Throwable, val time: Long): SearchEvent2()
  data class StartEvent(val term: String, val time: Long): SearchEvent2()
  data class SuccessEvent(val term: String, val users: List<User2>, val time: Long): SearchEvent2()
}
