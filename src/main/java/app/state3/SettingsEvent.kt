/*
 * Redux actions for settings changes. GraduationCheck groups the states of one check, with Idle as
 * a singleton.
 */
package app.state3

import app.state2.AgeDetermination
import redux.Action

sealed class SettingsEvent : Action {
    data class UpdateAge(val age: Int, val output: AgeDetermination) : SettingsEvent()
    data class Reset(val timestamp: Long) : SettingsEvent()
    data class ToggleHelpVisibility(val visible: Boolean) : SettingsEvent()

    sealed class GraduationCheck: SettingsEvent() {
        object Idle : GraduationCheck()
        /**
         * isGraduated is nullable, so a successful check may still carry no answer.
         */
        data class Success(val userId: String, val timestamp: Long, val isGraduated: Boolean?) : GraduationCheck()
        data class Error(val error: Throwable) : GraduationCheck()
    }
}
