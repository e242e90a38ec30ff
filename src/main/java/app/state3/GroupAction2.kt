/*
 * Declares the group actions, each keyed by a groupId, as a sealed Action hierarchy.
 */
package app.state3

import app.alerts.model.User2
import redux.Action

sealed class GroupAction2 : Action {

    data class GroupReset(val groupId: String) : GroupAction2()

    data class GroupAreaViewed(val groupId: String) : GroupAction2()

    /**
     * groupId is open on the base and overridden by each subtype, so any GroupLoad exposes it
     * without a cast.
     */
    sealed class GroupLoad(open val groupId: String) : GroupAction2() {
        data class GroupLoadStart(override val groupId: String) : GroupLoad(groupId)
        data class GroupLoadSuccess(override val groupId: String, val members: List<User2>) : GroupLoad(groupId)
        data class GroupLoadError(override val groupId: String, val error: Throwable) : GroupLoad(groupId)
    }
}
