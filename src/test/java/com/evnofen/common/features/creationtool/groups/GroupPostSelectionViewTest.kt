/*
 * Tests GroupPostSelectionView, which renders a GroupList into a RecyclerView of group rows. The
 * row for a selected GroupState is marked selected, and tapping a row reports the group's id
 * through the interactor. A current group id disables every row, and an empty group list hides the
 * view.
 */
package com.evnofen.common.features.creationtool.groups

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.copy.LocalGroup
import app.posts.PostViewHolder
import app.state2.GroupState
import app.state2.UserGroupsState
import app.viewstate.GroupList
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupPostSelectionViewTest {

    /**
     * Collects the strings the view sends to onTextClicked.
     */
    private val picked = mutableListOf<String>()

    /**
     * The AppCompat theme wrapper lets the view inflate its layout under Robolectric.
     */
    private val view = GroupPostSelectionView(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat_Light),
        null
    ).apply {
        // The view passes the group id, not its name, through onTextClicked.
        interactor = object : PostViewHolder.ClickListener {
            override fun onTextClicked(text: String) { picked += text }
        }
    }

    /**
     * g1 is marked selected in the state, and g2 is not.
     */
    private val groups = UserGroupsState(
        groups = listOf(GroupState(LocalGroup(id = "g1", name = "Skaters"), isSelected = true), GroupState(LocalGroup(id = "g2", name = "Artists")))
    )

    /**
     * RecyclerView creates no row views until it is measured and laid out. Rows are then read by
     * adapter position, and the !! calls fail if a position is not laid out.
     */
    private fun rows(): List<TextView> {
        val list = view.findViewById<RecyclerView>(R.id.group_post_selection_recycler_view)
        // 2000 pixels exactly in width and at most 400 in height, with layout to the same bounds,
        // so both rows get laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 2000, 400)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.post_title) }
    }

    @Test
    fun aPickedGroupReportsItsIdAndTheCurrentGroupShowsSelected() {
        // With no current group, the rows stay enabled and selection follows
        // GroupState.isSelected.
        view.render(GroupList(groups, currentGroupId = null))

        val rows = rows()
        assertEquals(listOf("Skaters", "Artists"), rows.map { it.text.toString() })
        assertTrue(rows[0].isSelected)
        assertFalse(rows[1].isSelected)
        rows[1].performClick()
        // The tap on "Artists" is expected to report its id "g2".
        assertEquals(listOf("g2"), picked)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun creatingForAGroupDisablesThePickerAndNoGroupsHideIt() {
        // Posting from within a group (g1) disables every row, so the choice cannot be changed.
        view.render(GroupList(groups, currentGroupId = "g1"))
        assertTrue(rows().none { it.isEnabled })

        // No groups means the whole view is GONE.
        view.render(GroupList(UserGroupsState(), currentGroupId = null))
        assertEquals(View.GONE, view.visibility)
    }
}
