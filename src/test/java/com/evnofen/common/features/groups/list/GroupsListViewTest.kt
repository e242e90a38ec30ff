/*
 * Drives the groups list view and its adapter under Robolectric with a proxy interactor that logs
 * each call as text, then checks the rows, the layout of one row and the calls that were made. The
 * first test renders a UCGroupsState into GroupsListView, lays it out in a real activity and walks
 * the view tree to find a row by its title. The second binds every position of a bare
 * GroupListAdapter and counts the onLoadMore calls, clearing the shared log before each of its
 * three runs.
 */
package com.evnofen.common.features.groups.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.Group
import app.copy.CopiedGroup
import app.groups2.GroupListContent.GroupListEntry
import app.groups2.GroupListItemViewState
import app.groups2.GroupsListViewState
import app.state2.UCGroupState
import app.state2.UCGroupsState
import app.state2.UCUserGroupsState
import app.ui.groups.GroupListAdapter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The groups tab list: its rows come from GroupsListViewState, a row's join button and paging reach the interactor. */
@RunWith(RobolectricTestRunner::class)
class GroupsListViewTest {

    /**
     * Built and set up once per test instance; laidOut sets it as the list's window so the view
     * measures and lays out inside a real activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Log of calls made on any recorder, in call order; JUnit creates a new instance per test, so
     * the log starts empty in each test.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a group that varies only in id and owner; its title is "Group " plus the id, which
     * the first test searches for as row text.
     */
    private fun group(id: String, owner: String) = CopiedGroup(
        id, "Group $id", null, null, owner, null, 3, 0, null, null, 0,
        false, false, null, false, null, null, null, false, null, false,
    )

    /**
     * Makes a dynamic proxy for interface T that answers hashCode, equals and toString itself and
     * records every other call under its method name. When the first argument is a Group it
     * appends ":" and the id, then ":" and each later argument, so onJoinToggled(b, false) is
     * logged as "onJoinToggled:b:false".
     */
    private inline fun <reified T> recorder(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> 0
            "equals" -> proxy === args[0]
            "toString" -> "recorder"
            else -> {
                // args is null for calls with no parameters, and the safe call keeps those calls
                // as bare names such as "onLoadMore".
                val arg = args?.firstOrNull()
                calls += method.name + (if (arg is Group) ":" + arg.id + args.drop(1).joinToString("") { ":$it" } else "")
                null
            }
        }
    } as T

    /**
     * Attaches the view to the activity and forces an exact 1080 by 20000 pixel measure and layout
     * so that all rows are laid out at once. It then returns the first RecyclerView found under
     * the view, and the !! fails the test if there is none.
     */
    private fun laidOut(view: View): RecyclerView {
        activity.setContentView(view)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
        )
        view.layout(0, 0, 1080, 20000)
        return find(view)!!
    }

    /**
     * Lazily yields the view, then every descendant depth first.
     */
    private fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Returns the first view of type T, the root included, that passes the test, or null if none
     * does.
     */
    private inline fun <reified T : View> find(view: View, test: (T) -> Boolean = { true }): T? =
        all(view).filterIsInstance<T>().firstOrNull(test)

    @Test
    fun groupsTabShowsMyGroupsAndJoinButtonPassesTheStateShown() {
        // One joined group owned by "me" and one unjoined group owned by someone else, with the
        // official groups still loading.
        val state = UCGroupsState(
            myGroups = UCUserGroupsState(groups = listOf(
                UCGroupState(group("a", owner = "me"), isJoined = true),
                UCGroupState(group("b", owner = "other"), isJoined = false),
            )),
            officialGroups = UCUserGroupsState(isLoading = true),
        )
        val view = GroupsListView(activity, null)
        view.interactor = recorder()
        // "me" is passed as the current user, which matches the owner of group a.
        view.render(GroupsListViewState(state, "me"))
        val list = laidOut(view)

        val titleB = find<TextView>(list) { it.text == "Group b" }
        assertNotNull(titleB)
        // Climbs the parent chain from the title until it reaches the list's direct child, which
        // is the row item.
        val row = generateSequence(titleB as View) { it.parent as? View }.first { it.parent === list } as ViewGroup
        // The group's name stands before its join button, not under it.
        assertTrue(titleB!!.right <= row.findViewById<View>(com.jalromex.popjam.R.id.card_button).left)
        row.findViewById<View>(com.jalromex.popjam.R.id.card_button).performClick()
        row.performClick()
        // The join click reports group b with the joined state it showed (false), and the row
        // click opens b; filtering on ":" drops the logged calls that carry no group.
        assertEquals(listOf("onJoinToggled:b:false", "onGroupOpened:b"), calls.filter { it.contains(":") })
    }

    @Test
    fun groupRowsAskForMoreThreeRowsBeforeTheEndUnlessLoading() {
        fun bindAll(loading: Boolean, size: Int): Int {
            calls.clear()
            val adapter = GroupListAdapter()
            adapter.setListener(recorder())
            // Each entry is a GroupItem for group gN with owner "x" and current user "me".
            val rows = (1..size).map { GroupListEntry.GroupItem(group("g$it", "x"), "me", true) }
            adapter.render(GroupListItemViewState(isLoading = loading, items = rows))
            val parent = android.widget.FrameLayout(activity)
            // Creates and binds every position in order, as scrolling to the end would, so each
            // paging check runs exactly once.
            for (position in 0 until adapter.itemCount) {
                val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
                adapter.onBindViewHolder(holder, position)
            }
            // Counts only the paging requests from this run.
            return calls.count { it == "onLoadMore" }
        }
        // With 20 rows exactly one bind asks for more, and with loading set none does.
        assertEquals(1, bindAll(loading = false, size = 20))
        assertEquals(0, bindAll(loading = true, size = 20))
        // Position 0 never pages, even when it is three from the end.
        assertEquals(0, bindAll(loading = false, size = 3))
    }
}
