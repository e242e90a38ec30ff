/*
 * Builds a one-section groups list from the trending state. The section holds shimmer placeholders
 * followed by group entries built for the logged-in user. The header entry is exposed separately,
 * and a skip label is chosen from the group count passed in.
 */
package app.groups2

import android.content.Context
import app.copy.withMember
import app.groups2.GroupListContent.GroupListEntry
import app.state2.UCGroupsState
import fl.ResourceIds2

data class InitialJoinGroupsViewState(
    private val ucGroupsState: UCGroupsState,
    private val loggedUserId: String,
    private val currentGroupCount: Int,
) : GroupListContent {

    /**
     * This header is public and is not included in items.
     */
    val trendingItem = GroupListEntry.HeaderEntry(
        id = "trending",
        tab = app.state2.GroupsTab.InitialGroups,
        isTrendingTab = ucGroupsState.trendingGroups.isLoading,
        groupCount = ucGroupsState.trendingGroups.groups.size,
    )

    private val groupsState = ucGroupsState.trendingGroups

    private val suggestions = createShimmerItems(
        isLoading = ucGroupsState.trendingGroups.isLoading,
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

    /**
     * Holds only the single section; no header row is part of it.
     */
    override val items = listOf(
        sectionItems[0],
    )

    fun getSkipLabel(context: Context): String {
        // Any count above zero picks the with-groups label; zero or a negative count picks the
        // other one.
        val resId = if (currentGroupCount > 0) {
            ResourceIds2.skipLabelWithGroups
        } else {
            ResourceIds2.skipLabelWithoutGroups
        }
        return context.getString(resId)
    }

    companion object {
        const val MAX_ITEMS = 8
    }
}
