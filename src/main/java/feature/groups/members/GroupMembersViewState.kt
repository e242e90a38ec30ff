/*
 * Wraps a GroupMembersState and exposes its loading flag, members and reached-end flag as
 * read-only values copied when the wrapper is built. Equality, hash and string form depend only on
 * the wrapped state.
 */
package feature.groups.members

import app.alerts.model.User2
import app.state2.GroupMembersState
import app.viewstate.UserAvatarViewState

class GroupMembersViewState(private val state: GroupMembersState) {

    val isLoading: Boolean = state.isLoading
    val members: List<User2> = state.members
    val hasMore: Boolean = state.hasReachedEnd
    private val error: Throwable? = state.error

    private val cursor: String? = state.groupId

    private val memberItems: List<UserAvatarViewState> = members.map {
        UserAvatarViewState(it)
    }

    /**
     * Two wrappers are equal exactly when their states are equal, so the derived fields never
     * affect the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupMembersViewState) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "GroupMembersViewState(state=$state)"
    }


}
