/*
 * Turns group state into list rows and hides the list when there are no groups.
 */
package app.viewstate

import android.view.View
import app.state2.GroupState
import app.state2.UserGroupsState

class GroupList(state: UserGroupsState, currentGroupId: String?) {
	private val groupId = currentGroupId
	val items: List<Item> = state.groups.map { Item(it, groupId) }
	val visibility = if (state.groups.isNotEmpty()) View.VISIBLE else View.GONE

	data class Item(
		private val item: GroupState,
		private val currentGroupId: String?
	) {
		/**
		 * Depends only on the shared current group id, so it is the same for every row. Both null
		 * and empty count as ungrouped.
		 */
		val ungrouped = currentGroupId.isNullOrEmpty()
		val name = item.group.name
		val id = item.group.id
		val active = item.isSelected
	}
}
