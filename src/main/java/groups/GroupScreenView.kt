/*
 * Merges refreshing, selection and selection handling into one screen contract, and adds observers
 * for groups, names, selection and steps.
 */
package groups

import app.alerts.model.Group
import app.state2.GroupsTab
import app.state2.UCGroupsState

interface GroupScreenView : GroupRefreshView, GroupSelectionView, GroupSelectionHandler {
    /**
     * Both GroupRefreshView and GroupSelectionView declare observe with this signature;
     * redeclaring it here joins them into one member.
     */
    override fun observe(callback: (UCGroupsState) -> Unit)
    fun observeGroups(callback: (Group, Boolean) -> Unit)
    fun observeName(callback: (String) -> Unit)
    fun setGroupId(id: String)
    fun observeSelection(param: (String) -> Unit)
    fun submit()
    fun observeSteps(callback: (Group?) -> Unit)
    fun setMode(mode: GroupsTab)
}
