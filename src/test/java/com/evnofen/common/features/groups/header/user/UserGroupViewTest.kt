/*
 * Renders UserGroupView twice into the same RecyclerView, first with a loading state and then with
 * a state holding two groups. After each render it checks which adapter is set and how many items
 * that adapter has.
 */
package com.evnofen.common.features.groups.header.user

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.copy.CopiedGroup
import app.state2.GroupState
import app.state2.UserGroupsState
import app.viewstate.GroupViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import usergroups.GroupListAdapter
import usergroups.IntegerListAdapter

/** The user's group strip: placeholders while loading, then the groups, the join card and empty slots. */
@RunWith(RobolectricTestRunner::class)
class UserGroupViewTest {

    /**
     * A set-up AppCompatActivity serves as the view's context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Only the id varies, and the name is "Group " plus the id.
     */
    private fun group(id: String) = CopiedGroup(
        id, "Group $id", null, null, "me", null, 3, 0, null, null, 0,
        false, false, null, false, null, null, null, false, null, false,
    )

    @Test
    fun loadingShowsPlaceholdersThenTheGroupsReplaceThem() {
        val view = UserGroupView(activity, null)
        // The same RecyclerView is read after both renders, so a different adapter shows that
        // render replaced it.
        val list = view.findViewById<RecyclerView>(res.ResourceIds.userGroupRecycler)

        view.render(GroupViewState(UserGroupsState(isLoading = true)))
        assertTrue(list.adapter is IntegerListAdapter)
        // Loading shows six placeholder items.
        assertEquals(6, list.adapter!!.itemCount)

        view.render(GroupViewState(UserGroupsState(groups = listOf(GroupState(group("a")), GroupState(group("b"))))))
        // Once groups arrive, the IntegerListAdapter is replaced by a GroupListAdapter.
        assertTrue(list.adapter is GroupListAdapter)
        // Two groups, the join card, and two empty slots up to five.
        assertEquals(5, list.adapter!!.itemCount)
    }
}
