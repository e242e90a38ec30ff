/*
 * Builds the rows of a groups list from UCGroupsState. There is one header per tab (trending, my
 * groups, official), each with that tab's loading flag and group count, plus two item sections
 * that put shimmer placeholders ahead of group entries built for the logged-in user. Kotlin
 * initializes the properties once, in declaration order, so the state aliases must stay above
 * everything that reads them. A changed state needs a new instance.
 */
package app.groups2

import app.copy.withMember
import app.groups2.GroupListContent.GroupListEntry
import app.state2.UCGroupsState

data class GroupsListViewState(
    private val ucGroupsState: UCGroupsState,
    private val loggedUserId: String,
) : GroupListContent {

    private val trendingState = ucGroupsState.trendingGroups
    private val myGroupsState = ucGroupsState.myGroups
    private val officialState = ucGroupsState.officialGroups

    /**
     * Each header sits in its own single-entry section whose loading flag mirrors its tab.
     * groupCount is the full size of that tab's groups list, taken before any cap.
     */
    private val sections: List<GroupListHeaderViewState> = listOf(
        GroupListHeaderViewState(
            isLoading = trendingState.isLoading,
            items = listOf(
                GroupListEntry.HeaderEntry(
                    id = "trending",
                    tab = app.state2.GroupsTab.Trending,
                    isTrendingTab = trendingState.isLoading,
                    groupCount = trendingState.groups.size,
                ),
            ),
        ),
        GroupListHeaderViewState(
            isLoading = myGroupsState.isLoading,
            items = listOf(
                GroupListEntry.HeaderEntry(
                    id = "my_groups",
                    tab = app.state2.GroupsTab.MyGroups,
                    isTrendingTab = myGroupsState.isLoading,
                    groupCount = myGroupsState.groups.size,
                ),
            ),
        ),
        GroupListHeaderViewState(
            isLoading = officialState.isLoading,
            items = listOf(
                GroupListEntry.HeaderEntry(
                    id = "official_groups",
                    tab = app.state2.GroupsTab.Official,
                    isTrendingTab = officialState.isLoading,
                    groupCount = officialState.groups.size,
                ),
            ),
        ),
    )

    private val trendingSuggestions = createShimmerItems(
        isLoading = myGroupsState.isLoading,
        count = 5,
    )

    private val officialSuggestions = createShimmerItems(
        isLoading = officialState.isLoading,
        count = 5,
    )

    private val trendingGroups = createGroupItems(
        loggedUserId = loggedUserId,
        state = myGroupsState.isLoading,
        groups = myGroupsState.groups.map { it.group.withMember(it.isJoined) },
        true,
    )

    /**
     * Official entries are capped after building. If createGroupItems yields 12 entries, only the
     * first 8 remain, while the header count still uses the full groups size.
     */
    private val officialGroups = createGroupItems(
        loggedUserId = loggedUserId,
        state = officialState.isLoading,
        groups = officialState.groups.map { it.group.withMember(it.isJoined) },
        true,
    ).take(MAX_ITEMS)


    /**
     * The + places the shimmer items ahead of the real entries in each section.
     */
    private val sectionItems: List<GroupListItemViewState> = listOf(
        GroupListItemViewState(
            isLoading = myGroupsState.isLoading,
            items = trendingSuggestions + trendingGroups,
        ),
        GroupListItemViewState(
            isLoading = officialState.isLoading,
            items = officialSuggestions + officialGroups,
        ),
    )


    /**
     * Display order is: trending header, my groups header, the section built from myGroupsState,
     * official header, then the official section.
     */
    override val items: List<GroupListItem> = listOf(
        sections[0],
        sections[1],
        sectionItems[0],
        sections[2],
        sectionItems[1],
    )

    companion object {
        const val MAX_ITEMS = 8
    }
}
