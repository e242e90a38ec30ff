/*
 * Builds GroupsListViewState from a hand-made UCGroupsState and checks the sections it lays out
 * for the groups tab. It also renders a my-groups HeaderEntry with the test application's real
 * resources and theme to check the title text. Robolectric supplies the Application, so string
 * formatting and spans behave as on a device. Each test builds its own inputs and shares no state.
 */
package app.groups2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.copy.CopiedGroup
import app.groups2.GroupListContent.GroupListEntry
import app.state2.GroupsTab
import app.state2.UCGroupState
import app.state2.UCGroupsState
import app.state2.UCUserGroupsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupsListViewStateTest {

    /**
     * Only the id, the derived name and image URL, and the owner vary. The arguments are
     * positional, so their order must follow the CopiedGroup constructor.
     */
    private fun group(id: String, owner: String) = CopiedGroup(
        id, "Group $id", "https://img.test/$id.png", null, owner, null, 3, 0, null, null, 0,
        false, false, null, false, null, null, null, false, null, false,
    )

    @Test
    fun groupsTabListsHeadersMyGroupsAndOfficialPlaceholders() {
        val state = UCGroupsState(
            myGroups = UCUserGroupsState(groups = listOf(
                UCGroupState(group("a", owner = "me"), isJoined = true),
                UCGroupState(group("b", owner = "other"), isJoined = false),
            )),
            officialGroups = UCUserGroupsState(isLoading = true),
        )
        // "me" is the current user's id, and GroupsListViewState compares it against each group's
        // owner.
        val items = GroupsListViewState(state, "me").items

        // The five sections in order are the trending header, the my-groups header, the my-groups
        // rows, the official header and the official placeholders.
        assertEquals(5, items.size)
        // Each header section holds exactly one entry, and single() throws if a header section
        // carries more than one.
        val headers = listOf(items[0], items[1], items[3]).map { (it.items.single() as GroupListEntry.Header).id }
        assertEquals(listOf("trending", "my_groups", "official_groups"), headers)

        val rows = items[2].items.map { it as GroupListEntry.GroupItem }
        assertEquals(listOf("a", "b"), rows.map { it.id })
        // Only "a" has owner "me", so it alone is marked as owned.
        assertEquals(listOf(true, false), rows.map { it.isOwner })
        // In this data isActive follows each group's isJoined flag: a is joined and b is not.
        assertEquals(listOf(true, false), rows.map { it.isActive })

        // The official tab is still loading: five placeholders and no rows.
        assertEquals(5, items[4].items.size)
        // ShimmerEntry is checked with ==, so every placeholder must equal that single entry.
        assertTrue(items[4].items.all { it == GroupListEntry.ShimmerEntry })
    }

    @Test
    fun myGroupsHeaderShowsCountOnlyOnceLoaded() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The positional arguments are the id, the tab, the loading flag and a count of 2; only
        // the loading flag differs between the two entries.
        val loaded = GroupListEntry.HeaderEntry("my_groups", GroupsTab.MyGroups, false, 2)
        val loading = GroupListEntry.HeaderEntry("my_groups", GroupsTab.MyGroups, true, 2)
        val loadedTitle = loaded.buildSpannable(app.resources, app.theme).toString()
        val loadingTitle = loading.buildSpannable(app.resources, app.theme).toString()
        // While loading, the title is only the plain header string, with no count appended.
        assertEquals(app.getString(fl.ResourceIds2.groups_header_title), loadingTitle)
        // Once loaded, the title contains the count string formatted with 2 and 30. Passing the
        // title as the message makes a failure print it.
        assertTrue(loadedTitle, loadedTitle.contains(app.getString(fl.ResourceIds2.groups_header_count, 2, 30)))
        assertTrue(loaded.isActive.not())
    }
}
