/*
 * Tests GroupViewState's rows for a user's groups card. Two groups plus the join/add row are
 * padded with empty rows to five. Delete mode shows each group's delete control, and an icon value
 * that is not a URL is kept as text with no image URI.
 */
package app.viewstate

import android.view.View
import app.copy.CopiedGroup
import app.state2.GroupState
import app.state2.UserGroupsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupViewStateTest {

    /**
     * CopiedGroup is built by position. The icon field is the literal "not a url", and only the
     * official flag differs between the two groups.
     */
    private fun group(id: String, official: Boolean) = CopiedGroup(
        id, "Group $id", "not a url", null, null, null, 3, 0, null, null, 0,
        official, true, null, false, null, null, null, false, null, false,
    )

    @Test
    fun userGroupsCardPadsRowsAndShowsDeleteControlsInDeleteMode() {
        val state = UserGroupsState(
            isDeleteEnabled = true,
            groups = listOf(GroupState(group("a", official = false)), GroupState(group("b", official = true))),
        )
        val viewState = GroupViewState(state)
        val rows = viewState.buildRows()

        // Expected rows are 2 groups + 1 join/add row + 2 empty padding rows = 5. They are
        // compared by viewType against the GroupEntryType ordinals.
        assertEquals(5, rows.size)
        assertEquals(
            listOf(GroupEntryType.GROUP, GroupEntryType.GROUP, GroupEntryType.JOIN_ADD_GROUP, GroupEntryType.EMPTY, GroupEntryType.EMPTY).map { it.ordinal },
            rows.map { it.viewType },
        )
        val first = rows[0] as GroupViewState.GroupEntry
        assertEquals(View.VISIBLE, first.deleteVisibility)
        // Not a URL: kept as base64 text, no image uri.
        assertEquals(null, first.iconUri)
        assertEquals("not a url", first.iconText)
        // The test expects this state to report the card as collapsed.
        assertEquals(true, viewState.isCollapsed)
    }
}
