package app.comments

import android.app.Activity
import app.feed.item.FeedItemActions as FeedItemActionsViewModel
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
    private val calls = mutableListOf<String>()
    private val navigator = Proxy.newProxyInstance(
        AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)
    ) { _, method, args ->
        calls += method.name + (args?.drop(1)?.toList() ?: emptyList<Any?>())
        null
    } as AppNavigator

    private fun actions(loggedIn: Boolean): FeedItemActions = fake(
        "getHostActivity" to activity,
        "getNavigator" to navigator,
        "getInteractions" to fake<FeedItemActionsViewModel>("isLoggedIn" to loggedIn),
    )

    @Test
    fun openCommentsSendsLoggedOutUsersToCreateAUsernameAndOthersToTheRejamInput() {
        FeedItemActions.FeedItemActionsHelper.openComments(actions(loggedIn = false), "post-1", 3)
        FeedItemActions.FeedItemActionsHelper.openComments(actions(loggedIn = true), "post-1", 3)

        assertEquals(listOf("openCreateUsername[]", "openRejamInput[post-1, null, 3]"), calls)
    }
}
