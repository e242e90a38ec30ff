package app.groups2

import app.alerts.model.Group
import app.groups2.GroupListContent.GroupListEntry

/**
 * One block of a group list screen (a header block or a block of group rows): what the list
 * views render, and whether its tab is still loading.
 */
interface GroupListSection {
    val isLoading: Boolean
    val items: List<GroupListEntry>
}

/** The name the tab list gives its blocks. */
typealias GroupListItem = GroupListSection

/**
 * [count] shimmer placeholders while loading, none once loaded.
 */
fun createShimmerItems(isLoading: Boolean, count: Int): List<GroupListEntry> =
    if (isLoading) List(count) { GroupListEntry.ShimmerEntry } else emptyList()

/**
 * One row per group once loaded; none while [state] (loading) is true.
 */
fun createGroupItems(
    loggedUserId: String,
    state: Boolean,
    groups: List<Group>,
    showJoinButton: Boolean,
): List<GroupListEntry> =
    if (state) emptyList() else groups.map { GroupListEntry.GroupItem(it, loggedUserId, showJoinButton) }
