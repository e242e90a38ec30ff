/*
 * Contract for follow, block and report actions on other users, plus one result callback that
 * setCallback registers and clear removes.
 */
package app.user

import app.alerts.model.GroupArea
import app.alerts.model.User2
import result.Result

interface UserActions {

    fun setCallback(callback: (Result<Unit>) -> Unit)

    fun followUser(friendId: String, newValue: Boolean, area: GroupArea)

    fun isFollowAllowed(): Boolean

    fun blockUser(blockedUser: User2, area: GroupArea)

    fun reportUser(reportedUserId: String)

    fun clear()
}
