/*
 * Item actions are redux Actions, and every one of them is tagged with an UpcomingEventsStateId: a
 * reset, or a load that starts, succeeds with a Poll list, or fails.
 */
package app.state3

import app.alerts.model.Poll
import app.state2.UpcomingEventsStateId
import redux.Action

sealed class ItemsState : Action {
    data class ItemsReset(val id : UpcomingEventsStateId) : ItemsState() {
        override fun toString(): String = "Reset(id=$id)"
    }
    /**
     * Data-class equality includes id, so two ItemsLoadSuccess values with the same items but
     * different ids are not equal.
     */
    sealed class ItemsLoad : ItemsState() {
        data class ItemsLoadStart(val id: UpcomingEventsStateId) : ItemsLoad() {
            override fun toString(): String = "Start(id=$id)"
        }
        data class ItemsLoadSuccess(val id: UpcomingEventsStateId, val items: List<Poll>) : ItemsLoad() {
            override fun toString(): String = "Success(id=$id, items=$items)"
        }
        data class ItemsLoadError(val id: UpcomingEventsStateId, val error: Throwable) : ItemsLoad() {
            override fun toString(): String = "Error(id=$id, error=$error)"
        }
    }
}
