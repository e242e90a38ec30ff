package groups

import app.state2.UserGroupsState

/**
 * Operations for editing a group; completion callbacks receive a Throwable or null.
 */
interface UpdateGroupActions {
    fun setOnComplete(onComplete: (Throwable?) -> Unit)
    fun submit()
    fun cancel()
    fun setOnCancel(onCancel: () -> Unit)
    fun setGroupId(groupId: String)
    fun edit()
    fun load()
    fun setOnGroupLoaded(onGroupLoaded: ((UserGroupsState) -> Unit)?)
}
