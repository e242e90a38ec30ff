/*
 * Tests GroupMembershipChecker and GroupNavigator over a recording store seeded with three of the
 * user's groups, the second one selected. The checker reads membership from the store through
 * FeedSelectors and dispatches like events carrying tags from HashtagExtractor. The navigator
 * reads the selected group and dispatches choice actions. Every dispatched action lands in
 * actions.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import app.state2.GroupState
import app.state2.MainGroupState
import app.state2.MainState
import app.state2.UserGroupsState
import app.state3.FeedAction
import app.state3.GroupAction
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta
import testing.recordingStore
import text.HashtagExtractor

/**
 * Membership of the user's groups as the store holds them, the like event a member's like sends,
 * and the group choice made through the navigator.
 */
@RunWith(RobolectricTestRunner::class)
class GroupMembershipCheckerTest {

    /**
     * Only the id, the member flag, the join time, equals and hashCode are answered; everything
     * else answers null.
     */
    private fun group(id: String, member: Boolean, joinedAt: Long?) = Proxy.newProxyInstance(
        Group::class.java.classLoader, arrayOf(Group::class.java)
    ) { proxy, method, args ->
        when (method.name) {
            "getId" -> id
            "isMember" -> member
            "getJoinedAt" -> joinedAt
            "equals" -> proxy === args[0]
            "hashCode" -> id.hashCode()
            else -> null
        }
    } as Group

    private val member = group("a", member = true, joinedAt = null)
    private val joined = group("b", member = false, joinedAt = 5L)
    private val left = group("c", member = false, joinedAt = 0L)

    private val actions = mutableListOf<Action>()
    private val store = recordingStore(
        actions,
        MainState(
            mainGroupState = MainGroupState(
                user = UserGroupsState(groups = listOf(GroupState(member), GroupState(joined, isSelected = true), GroupState(left)))
            )
        ),
    )

    private val checker = GroupMembershipChecker(FeedSelectors(store), store, HashtagExtractor())

    @Test
    fun aMemberFlagOrAJoinTimeMakesAMember() {
        assertTrue(checker.isMember("a"))
        // b counts as a member through its join time of 5, while c's join time of 0 does not
        // count. An id absent from the store is not a member.
        assertTrue(checker.isMember("b"))
        assertFalse(checker.isMember("c"))
        assertFalse(checker.isMember("unknown"))
    }

    @Test
    fun aLikeCarriesThePostsHashtagsAndItsGroup() {
        // The tags come out as sunset,beach_day: without the #, in the order they appear, joined
        // by a comma, with the underscore kept. The group name and category, left unset, come out
        // null.
        checker.sendContextualLikeEvent("Nice #sunset on the #beach_day", "u1", "f1", groupId = "a", groupJoinedAt = 3L)

        assertEquals(
            FeedAction.Like(
                tags = "sunset,beach_day", groupId = "a", groupName = null, groupJoinedAt = 3L,
                groupCategory = null, feedItemId = "f1", postingUserId = "u1"
            ),
            actions.single()
        )
    }

    @Test
    fun theNavigatorDispatchesTheChoiceAndReadsTheSelectedGroup() {
        val navigator = GroupNavigator(store, FeedSelectors(store))

        // Reads the group whose GroupState was built with isSelected = true.
        assertEquals("b", navigator.group?.id)

        navigator.setName("a")
        navigator.save()
        // setName dispatches a Select of the given id, then save dispatches NoChoice, in that
        // order.
        assertEquals(
            listOf(GroupAction.SelectionAction.ChoiceAction.Select("a"), GroupAction.SelectionAction.ChoiceAction.NoChoice),
            actions
        )
    }

    @Test
    fun noSelectedGroupGivesNone() {
        // A store with an empty MainState and a reducer that keeps the state as it is, so no group
        // is ever selected.
        val empty = ReduxStore(MainState(), Reducer<MainState, MainState> { { state, _ -> state } }, StateDelta { _, _ -> emptyList() })
        assertNull(GroupNavigator(empty, FeedSelectors(empty)).group)
    }
}
