/*
 * Contract for joining, leaving and opening a group by id, with the group-member state exposed as
 * a StateFlow.
 */
package groups

import app.state2.GroupMembersState
import kotlinx.coroutines.flow.StateFlow

interface GroupActions {
    fun joinGroup(groupId: String)
    fun leaveGroup(groupId: String)
    fun openGroup(groupId: String)
    fun getState(): StateFlow<GroupMembersState>
}
