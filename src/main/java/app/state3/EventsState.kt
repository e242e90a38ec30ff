/*
 * Redux Action for the events list: EventsIdle is a single object with no data, success holds the
 * Poll list, and error holds the Throwable.
 */
package app.state3

import app.alerts.model.Poll
import redux.Action

sealed class EventsState : Action {
    object EventsIdle : EventsState()
    data class EventsSuccess(val events: List<Poll>) : EventsState() {
        override fun toString(): String = "Success(events=$events)"
    }
    data class EventsError(val error: Throwable) : EventsState() {
        override fun toString(): String = "Error(error=$error)"
    }
}
