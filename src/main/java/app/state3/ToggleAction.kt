package app.state3

import redux.Action

/**
 * Only Reset and Toggle carry data, each with a timestamp; every other variant is a singleton
 * object.
 */
sealed class ToggleAction : Action {
    data class Reset(val timestamp: Long) : ToggleAction()
    data class Toggle(val value: Boolean, val timestamp: Long) : ToggleAction()
    object Show : ToggleAction()
    object Hide : ToggleAction()
    object Expand : ToggleAction()
    object Collapse : ToggleAction()
    object Select : ToggleAction()
    object Deselect : ToggleAction()
    object Refresh : ToggleAction()
    object Clear : ToggleAction()
}
