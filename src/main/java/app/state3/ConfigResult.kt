/*
 * Reports a config outcome as a redux Action: a Settings2 on success or a Throwable on failure,
 * each paired with a time value and printed under a short name.
 */
package app.state3

import app.alerts.model.Settings2
import redux.Action

sealed class ConfigResult : Action {
    data class ConfigSuccess(val time: Long, val config: Settings2) : ConfigResult() {
        override fun toString(): String = "Success(time=$time, config=$config)"
    }
    data class ConfigError(val time: Long, val error: Throwable) : ConfigResult() {
        override fun toString(): String = "Error(time=$time, error=$error)"
    }
}
