/*
 * Defines a second sealed family of redux actions that mirror a load's start, success and error,
 * each stamped with a Long time. TimedResult is its only branch, so a when over it covers exactly
 * these three cases.
 */
package app.state3

import app.alerts.model.FeedItem
import app.state2.FeedsStateId
import redux.Action

sealed class TimedFeedEvent : Action {

    sealed class TimedResult : TimedFeedEvent(){

        /**
         * The time field is a raw Long, and no unit is fixed by this code.
         */
        data class TimedStart(val id: FeedsStateId, val time: Long) : TimedResult() {
            override fun toString(): String {
                return "Start(id=$id, time=$time)"
            }
        }

        data class TimedSuccess(val id: FeedsStateId, val item : FeedItem, val time : Long)
            : TimedResult() {
            override fun toString(): String {
                return "Success(id=$id, item=$item, time=$time)"
            }
        }

        data class TimedError(val id: FeedsStateId, val error: Throwable, val time : Long)
            : TimedResult() {
            override fun toString(): String {
                return "Error(id=$id, error=$error, time=$time)"
            }
        }
    }
}
