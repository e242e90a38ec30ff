/*
 * Runs the two helpers of FeedItemActions.FeedItemActionsHelper against fakes built by
 * testing.fake. Recording proxies stand in for the navigator, the interactions and the submitter,
 * and they write every call they receive into one shared list. Each test then compares that list,
 * in call order, with the expected method names and arguments.
 */
package app.comments

import android.app.Activity
import app.alerts.model.Group
import app.feed.item.FeedItemActions as FeedItemActionsViewModel
import app.feed.item.FeedItemViewModel
import app.navigation3.AppNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.fake
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class FeedItemActionsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * JUnit makes a fresh test instance for each test, so this list starts empty in every test and
     * fills only with that test's calls.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each call records the method name followed by the text of its argument list, after dropping
     * the first skipFirst arguments. A call with no arguments records name[], and each call
     * returns null.
     */
    private inline fun <reified T> recorder(skipFirst: Int): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.drop(skipFirst)?.toList() ?: emptyList<Any?>())
        null
    } as T

    /**
     * The navigator's first argument is left out of its records. So openRejamCooldownDialog[]
     * means that nothing came after that first argument.
     */
    private val navigator = recorder<AppNavigator>(skipFirst = 1)

    private fun actions(loggedIn: Boolean): FeedItemActions = fake(
        "getHostActivity" to activity,
        "getNavigator" to navigator,
        "getInteractions" to fake<FeedItemActionsViewModel>("isLoggedIn" to loggedIn),
    )

    @Test
    fun openCommentsSendsUsersInTheRejamCooldownToItsDialogAndOthersToTheRejamInput() {
        // With the logged-out fake the navigator records the cooldown dialog. With the logged-in
        // fake it records the rejam input with post-1, null and 3.
        FeedItemActions.FeedItemActionsHelper.openComments(actions(loggedIn = false), "post-1", 3)
        FeedItemActions.FeedItemActionsHelper.openComments(actions(loggedIn = true), "post-1", 3)

        assertEquals(listOf("openRejamCooldownDialog[]", "openRejamInput[post-1, null, 3]"), calls)
    }

    @Test
    fun reportFeedItemSendsTheContextualEventOnlyForUnreportedItemsOfAGroup() {
        // getFeedItem hands back this group, and its id, name and joined time reach the contextual
        // event as g1, Cats and 42.
        val group = fake<Group>("getId" to "g1", "getName" to "Cats", "getJoinedAt" to 42L)
        val self = fake<FeedItemActions>(
            "getInteractions" to recorder<FeedItemActionsViewModel>(skipFirst = 0),
            "getSubmitter" to recorder<FeedItemViewModel>(skipFirst = 0),
            "getCurrentUserId" to "me",
            "getFeedItem" to group,
        )

        FeedItemActions.FeedItemActionsHelper.reportFeedItem(self, "post-1", false, "hi #cats", "u1")
        FeedItemActions.FeedItemActionsHelper.reportFeedItem(self, "post-1", true, "hi #cats", "u1")

        // Only the call with false adds the contextual event after its like. The call with true
        // records likeFeedItem alone.
        assertEquals(
            listOf(
                "likeFeedItem[post-1, me, false]",
                "sendContextualLikeEvent[hi #cats, u1, post-1, g1, Cats, null, 42]",
                "likeFeedItem[post-1, me, true]",
            ),
            calls
        )
    }
}
