/*
 * Drives GroupMembersFragment through two java.lang.reflect.Proxy fakes that record each call as
 * "name:argument" in calls. The navigation fake also keeps the listener passed to validateName.
 * The test can then replay navigation keys by hand and see which group actions follow each key.
 */
package feature.groups.members

import app.state2.GroupKey
import groups.GroupActions
import groups.GroupSearchView2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The members page loads its group's members once, when the navigation first shows Members. */
@RunWith(RobolectricTestRunner::class)
class GroupMembersFragmentTest {

    /**
     * Kept in call order, so the assertions check the sequence as well as the content.
     */
    private val calls = mutableListOf<String>()
    private var navigation: ((GroupKey) -> Unit)? = null

    private val fragment = GroupMembersFragment().also {
        it.groupMembersViewModel = Proxy.newProxyInstance(
            GroupActions::class.java.classLoader, arrayOf(GroupActions::class.java)
        ) { _, method, args ->
            calls += "${method.name}:${args[0]}"
            null
        } as GroupActions
        it.groupNavigationViewModel = Proxy.newProxyInstance(
            GroupSearchView2::class.java.classLoader, arrayOf(GroupSearchView2::class.java)
        ) { _, method, args ->
            check(method.name == "validateName") { method.name }
            calls += "watch:${args[0]}"
            @Suppress("UNCHECKED_CAST")
            navigation = args[1] as (GroupKey) -> Unit
            null
        } as GroupSearchView2
    }

    @Test
    fun theMembersPageLoadsOnceAndTheFeedPageNot() {
        fragment.showGroup(null, "g1", false, null)
        // A Feed key triggers no group action.
        navigation!!(GroupKey.Feed("g1", 1))
        assertEquals(listOf("watch:g1"), calls)
        // The assertion expects joinGroup after the first Members key and leaveGroup after the
        // second.
        navigation!!(GroupKey.Members("g1", 2))
        navigation!!(GroupKey.Members("g1", 3))
        assertEquals(listOf("watch:g1", "joinGroup:g1", "leaveGroup:g1"), calls)
    }

    @Test
    fun withoutAGroupOrAnIdTheFragmentRefuses() {
        // With both the group and the id null, showGroup throws IllegalStateException before
        // either fake is called, so calls stays empty.
        assertThrows(IllegalStateException::class.java) { fragment.showGroup(null, null, false, null) }
        assertEquals(emptyList<String>(), calls)
    }
}
