/*
 * Turns a group search state into list content. While the state is loading, the content holds ten
 * placeholder entries and no groups. Otherwise it holds one GroupItem per group and no
 * placeholders. Flags derived from the query and from that content decide whether the
 * empty-results styling applies.
 */
package app.groups2

import app.alerts.model.Group
import app.feed.model.ItemStyle
import app.groups2.GroupListContent.GroupListEntry.GroupItem
import app.groups2.GroupListContent.GroupListEntry.ShimmerEntry
import app.state2.GroupSearchState
import fl.ResourceIds2
import fl.RewardIds

data class GroupSearchViewState(
	val state: GroupSearchState,
	val loggedUserId: String,
	private val query: String,
	val showJoinButton: Boolean,
) : ItemStyle {
	
	private val isLoading: Boolean = state.isLoading
	val hasQuery: Boolean = query.isNotBlank()
	
	private fun createContent(): GroupListItemViewState {
		val shimmerItems = buildShimmerItems(isLoading, 10)
		val groupItems = buildGroupItems(
			loggedUserId = loggedUserId,
			isLoading = isLoading,
			groups = state.groups,
			showJoinButton = showJoinButton,
		)
		return GroupListItemViewState(
			isLoading = isLoading,
			items = shimmerItems + groupItems
		)
	}
	
	/**
	 * Content is computed during construction, so it must stay below isLoading. If it were
	 * declared earlier, it would read isLoading before it is set and see false.
	 */
	val content: GroupListItemViewState = createContent()
	
	/**
	 * While loading, the ten placeholders make the list non-empty, so this is true only for a
	 * loaded result with no groups.
	 */
	val hasNoGroups: Boolean by lazy { content.items.isEmpty() }
	
	/**
	 * Needs both a non-blank query and no groups, so a blank query with no groups gives false.
	 */
	override val isDarkTheme: Boolean by lazy { hasQuery && hasNoGroups }
	
	override val titleColor: Int = ResourceIds2.group_search_no_results
	
	override val subtitleColor: Int = RewardIds.group_search_no_results_image
	
	companion object {
		
		const val SPAN_COUNT = 8
	}
}

/**
 * Returns an empty list while loading, the mirror of buildShimmerItems, so the two lists never
 * both have entries.
 */
private fun buildGroupItems(
	loggedUserId: String,
	isLoading: Boolean,
	groups: List<Group>,
	showJoinButton: Boolean
): List<GroupItem> {
	if (isLoading) {
		return emptyList()
	}
	return groups.map { group ->
		GroupItem(
			group = group,
			loggedUserId = loggedUserId,
			showJoinButton = showJoinButton
		)
	}
}

/**
 * ShimmerEntry is a single object, so the list repeats the same instance count times.
 */
private fun buildShimmerItems(isLoading: Boolean, count: Int): List<ShimmerEntry> {
	if (!isLoading) {
		return emptyList()
	}
	// The range 0 until count excludes its end, so a count of 10 gives 10 placeholders.
	return (0 until count)
		.map {
			ShimmerEntry
		}
}
