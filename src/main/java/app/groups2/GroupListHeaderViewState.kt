/*
 * A list section whose entries are only header rows, with a loading flag.
 */
package app.groups2

import app.groups2.GroupListContent.GroupListEntry.Header

data class GroupListHeaderViewState(
	override val isLoading: Boolean = false,
	override val items: List<Header> = emptyList(),
) : GroupListSection
