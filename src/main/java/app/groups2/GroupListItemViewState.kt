/*
 * A list section holding any kind of list entry, with a loading flag.
 */
package app.groups2

import app.groups2.GroupListContent.GroupListEntry

data class GroupListItemViewState(
	override val isLoading: Boolean = false,
	override val items: List<GroupListEntry> = emptyList(),
) : GroupListSection
