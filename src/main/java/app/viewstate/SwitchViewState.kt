/*
 * Derives a notification switch's checked state, icon, visibility and its choice of toggle or
 * spinner from a notifications state.
 */
package app.viewstate

import app.resources.ResourceIds
import app.state2.NotificationsState

class SwitchViewState(state: NotificationsState) {
    enum class ControlType(value: Int) {
        TOGGLE(0),
        SPINNER(1)
    }

    val isChecked = state.isEnabled

    val controlType = when {
        !state.isSubmitting -> ControlType.TOGGLE
        else -> ControlType.SPINNER
    }

    /**
     * Stays hidden until a parent email has been captured.
     */
    val isHidden = !state.parentEmailCaptured

    val iconRes: Int = when {
        isChecked -> ResourceIds.switchOn
        else -> ResourceIds.switchOff
    }
}
