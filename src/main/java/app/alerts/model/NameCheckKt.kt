/*
 * Turns the result of a name check into a UsernameStatus.
 */
package app.alerts.model

import app.state2.UsernameStatus

/**
 * The order of the checks sets precedence: reserved, then not allowed, then not available. For
 * example, reserved=true and allowed=false gives RESERVED.
 */
fun NameCheck.toUsernameStatus(): UsernameStatus {
    return if (this.reserved) {
        UsernameStatus.RESERVED
    } else if (!this.allowed) {
        UsernameStatus.FORBIDDEN
    } else if (!this.available) {
        UsernameStatus.DUPLICATED
    } else {
        UsernameStatus.VALID
    }
}
