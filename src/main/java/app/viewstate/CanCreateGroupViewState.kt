/*
 * Exposes a group-creation eligibility state's reason and, for the two waiting reasons, its
 * numeric meta value as a cooldown; equality and hashing use only the state.
 */
package app.viewstate

import app.state2.UCGroupCreationEligibilityState
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue

class CanCreateGroupViewState(private val state: UCGroupCreationEligibilityState) {
    private val enabled = state.canCreate
    val reason = state.reason
    /**
     * Computed on first read. It is meta when the reason is USER_TOO_NEW or COOLDOWN_NOT_REACHED,
     * and 0 if meta is null; any other reason gives 0.
     */
    val cooldownTime: Long by lazy {
        if (reason == CanCreateReasonValue.USER_TOO_NEW ||
            reason == CanCreateReasonValue.COOLDOWN_NOT_REACHED
        ) {
            state.meta ?: 0
        } else 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CanCreateGroupViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "CanCreateGroupViewState(state=$state)"
    }
}
