/*
 * Derives the leave-group control's state from group deletion: while a deletion is in progress the
 * control is disabled and invisible but keeps its layout space. Equality uses only the state.
 */
package app.viewstate

import android.view.View
import app.state2.UserGroupsState

class LeaveGroupViewState(private val state: UserGroupsState) {
    val visibility = if (state.isDeleting) View.INVISIBLE else View.VISIBLE
    val isEnabled = !state.isDeleting

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveGroupViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "LeaveGroupViewState(state=$state)"
    }
}
