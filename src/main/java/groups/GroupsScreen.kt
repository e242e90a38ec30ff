/*
 * Contract for a group screen: lifecycle through start, refresh and stop, field and image updates,
 * category and group loading, and error and dismiss callbacks.
 */
package groups

import app.alerts.model.Group
import app.alerts.model.NamedId
import app.state2.CreateUCGroupState
import app.state2.FeedsStateId

interface GroupsScreen {

    fun onError(callback: (Throwable?) -> Unit)

    /**
     * group defaults to null, so a caller may start without an existing group.
     */
    fun start(group: Group? = null)
    fun updateImage(groupId: String, image: String)
    fun refresh()
    fun submitGroup(name: String?, imageMime: FeedsStateId?)
    fun setFilter(filter: NamedId)
    fun checkCanCreateGroupEligibility()
    fun stop()
    fun setOnDismiss(callback: (Throwable?) -> Unit)
    fun loadCategories()
    fun fetchGroups(newGroupName: String, callback: (CreateUCGroupState) -> Unit)
    fun updateName(name: String)
    fun clear()

}
