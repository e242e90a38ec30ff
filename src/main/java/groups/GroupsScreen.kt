package groups

import app.alerts.model.Group
import app.alerts.model.NamedId
import app.state2.CreateUCGroupState
import app.state2.FeedsStateId

interface GroupsScreen {

    fun onError(callback: (Throwable) -> Unit)

    /**
     * group defaults to null, so start() alone begins without an existing group.
     */
    fun start(group: Group? = null)
    fun updateName(key: String, name: String)
    fun refresh()
    fun setMembers(key: String, feedId: FeedsStateId)
    fun setFilter(filter: NamedId)
    fun reset()
    fun stop()
    fun setOnDismiss(callback: (Throwable) -> Unit)
    fun retry()
    fun fetchGroups(newGroupName: String, callback: (CreateUCGroupState) -> Unit)
    fun showError(errorMsg: String)
    fun clear()

}
