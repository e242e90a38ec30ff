/*
 * Drives reducers through a real store from createAppStore: each test dispatches actions in order
 * and reads the resulting slice back from store.current. Several slices (achievements,
 * subscribers, group members) accept load results only for an id whose entry a reset action has
 * already created. Other actions are dropped when no entry exists. Failures keep their error and
 * end loading, and later successes or starts clear that error.
 */
package app.reducer

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.GroupArea
import app.alerts.model.User2
import app.state3.AvatarEvent
import app.state3.FollowEvent
import app.state3.GroupAction
import app.state3.GroupAction2
import app.state3.ShakeEvent
import app.state3.UserEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import redux.createAppStore
import testing.fake

@RunWith(RobolectricTestRunner::class)
class StoreSliceReducersTest {

    /**
     * JUnit builds a new instance of the class for each test method, so every test starts from a
     * fresh store and no state carries over between tests.
     */
    private val store = createAppStore()

    @Test
    fun achievementsLoadOnlyForAGroupThatWasReset() {
        // A FetchStart for a group with no entry must leave the slice alone; assertSame checks for
        // the very same map instance, not just equal content.
        val untouched = store.current.achievementState
        store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchStart("g"))
        assertSame(untouched, store.current.achievementState)

        // The reset creates the "g" entry, and only then does FetchStart mark it as loading.
        store.dispatch(GroupAction.AchievementAction.ResetAchievements("g"))
        store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchStart("g"))
        assertTrue(store.current.achievementState["g"]!!.isLoading)

        val error = RuntimeException("offline")
        // An error followed by a success must end with loading off and the error from the failure
        // cleared, as the assertNull below checks.
        store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchError("g", error))
        store.dispatch(GroupAction.AchievementAction.FetchAchievements.FetchSuccess("g", emptyList()))
        val state = store.current.achievementState["g"]!!
        assertFalse(state.isLoading)
        assertNull(state.error)
    }

    @Test
    fun anAvatarLoadStartsFreshAndAFailureKeepsItsTime() {
        val error = RuntimeException("offline")
        // A failure comes before any load; the next BeginAvatarLoad clears that error and takes
        // its own timestamp, 5.
        store.dispatch(AvatarEvent.AvatarLoadFailed(error, 3L))
        store.dispatch(AvatarEvent.BeginAvatarLoad(5L))
        assertNull(store.current.avatarState.error)
        assertEquals(5L, store.current.avatarState.timestamp)

        // The failure stores the very error instance and its own time, 6, which replaces the 5 set
        // by the begin.
        store.dispatch(AvatarEvent.AvatarLoadFailed(error, 6L))
        assertSame(error, store.current.avatarState.error)
        assertEquals(6L, store.current.avatarState.timestamp)
    }

    @Test
    fun aFailedFollowFromTheShakeListPutsTheUserBack() {
        // fake builds a User2 whose getId returns "u2" and whose isFollowed is false, the only
        // user in the shake list.
        store.dispatch(ShakeEvent.ShakeUsersReceived(listOf(fake<User2>("getId" to "u2", "isFollowed" to false))))
        // PreFollow flips the user in the shake list to followed before any result arrives.
        store.dispatch(FollowEvent.FollowAction.PreFollow("me", "u2", true, GroupArea.DiscoverArea))
        assertTrue(store.current.shakeState.shakingUsers.single().isFollowed)

        // FollowError carries false, and the shake list's user goes back to not followed.
        store.dispatch(FollowEvent.FollowAction.FollowError("u2", false, RuntimeException("offline")))
        assertFalse(store.current.shakeState.shakingUsers.single().isFollowed)
    }

    @Test
    fun followerPagesLandOnlyAfterTheUsersEntryExists() {
        // With no entry for "u", the page is dropped and no entry is created.
        store.dispatch(UserEvent.UserListResult.FollowersLoaded("u", emptyList(), null))
        assertNull(store.current.subscribersState["u"])

        store.dispatch(UserEvent.UserReset("u"))
        val error = RuntimeException("offline")
        // After the reset, the follower result stores its error and ends only the followers'
        // loading; following, which no result has touched, still reports loading.
        store.dispatch(UserEvent.UserListResult.FollowersLoaded("u", emptyList(), error))
        val state = store.current.subscribersState["u"]!!
        assertSame(error, state.error)
        assertFalse(state.followers.isLoading)
        assertTrue(state.following.isLoading)
    }

    @Test
    fun groupMembersKeepTheirEntryThroughLoadingAndFailure() {
        // The reset must come first: the load start only marks an entry that already exists.
        store.dispatch(GroupAction2.GroupReset("g"))
        store.dispatch(GroupAction2.GroupLoad.GroupLoadStart("g"))
        assertTrue(store.current.groupMembersState["g"]!!.isLoading)

        val error = RuntimeException("offline")
        // The error keeps the "g" entry in place, ending its loading and holding the error
        // instance.
        store.dispatch(GroupAction2.GroupLoad.GroupLoadError("g", error))
        val state = store.current.groupMembersState["g"]!!
        assertFalse(state.isLoading)
        assertSame(error, state.error)
    }
}
