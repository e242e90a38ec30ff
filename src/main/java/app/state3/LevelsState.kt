/*
 * Level loading is a redux Action whose only direct subtype is LevelsResult: an idle singleton, a
 * success holding GroupSection levels, or an error with its Throwable.
 */
package app.state3

import app.alerts.model.GroupSection
import redux.Action

sealed class LevelsState : Action {
    sealed class LevelsResult : LevelsState() {
        object LevelsIdle : LevelsResult()
        data class LevelsSuccess(val levels: List<GroupSection>) : LevelsResult() {
            override fun toString(): String = "Success(levels=$levels)"
        }
        data class LevelsError(val error: Throwable) : LevelsResult() {
            override fun toString(): String = "Error(error=$error)"
        }
    }
}
