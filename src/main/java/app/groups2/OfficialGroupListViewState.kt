/*
 * Builds a one-section list from the official groups state. The section holds shimmer placeholders
 * followed by group entries built for the logged-in user, with no header row.
 */
package app.groups2

import app.copy.withMember
import app.state2.UCGroupsState

sealed class BaseOfficialGroupListViewState(
    ucGroupsState: UCGroupsState,
    loggedUserId: String,
) : GroupListContent {

    private val groupsState = ucGroupsState.officialGroups

    private val suggestions = createShimmerItems(
        isLoading = ucGroupsState.officialGroups.isLoading,
        count = 10,
    )

    private val groups = createGroupItems(
        loggedUserId = loggedUserId,
        state = groupsState.isLoading,
        groups = groupsState.groups.map { it.group.withMember(it.isJoined) },
        true,
    )

    private val sectionItems: List<GroupListItemViewState> = listOf(
        GroupListItemViewState(
            isLoading = groupsState.isLoading,
            items = suggestions + groups,
        ),
    )

    override val items = listOf(
        sectionItems[0],
    )

    /**
     * Concrete subclass. Data-class equality compares only ucGroupsState and loggedUserId, and
     * copy rebuilds every derived row through the base constructor.
     */
    data class OfficialGroupListViewState(
        private val ucGroupsState: UCGroupsState,
        private val loggedUserId: String,
    ) : BaseOfficialGroupListViewState(ucGroupsState, loggedUserId)

    companion object {
        const val MAX_ITEMS = 8
    }
}
