/*
 * Drives the rejam input activity with hand-written fakes injected through a Hilt activity
 * component, recording their calls in one shared list. The actions fake records addComment as the
 * rejam call and keeps the callback given to observeComments, so a test can deliver a rejam result
 * by hand. The user and group search fakes record their search and cancel calls. The @Before hook
 * installs the injector before each launch; the tests then check the exact recorded calls after a
 * submit, after each result and after the screen closes.
 */
package com.evnofen.features.feed.rejam

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Group
import app.feed.item.FeedItemActions
import app.state2.GroupSearchState
import app.state2.TextInputState
import app.state2.UserSearchState
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.internal.GeneratedComponent
import groups.GroupSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import search2.UserSearchViewModel
import testing.HiltActivityApp
import textinput.TextDrawerPresenter

/** The repost input: submitting reposts the feed item with the text; the screen closes on success. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltActivityApp::class)
class RejamInputActivityTest {

    /**
     * An ordered log of fake calls; assertions compare whole lists, so an extra, missing or
     * reordered call fails them.
     */
    private val calls = mutableListOf<String>()
    /**
     * Holds the callback that the activity registers through observeComments; it stays null until
     * then, so the test's !! calls fail if the activity never registers one.
     */
    private var rejamDone: ((FeedItemActions.RejamResult) -> Unit)? = null

    private val actions = object : FeedItemActions {
        override fun addComment(feedItemId: String, communityName: String?, text: String?, count: Int) {
            // All four arguments go into one string, so "rejam:f1:pets:so good:3" pins the item
            // id, community, text and count together.
            calls += "rejam:$feedItemId:$communityName:$text:$count"
        }
        override fun observeComments(callback: (FeedItemActions.RejamResult) -> Unit) { rejamDone = callback }
        override fun dispose() { calls += "actions.dispose" }
        override fun deleteComment(commentId: String) {}
        override fun isLoggedIn() = true
        override val currentUserId = "me"
        override fun likeFeedItem(feedItemId: String, commentId: String?, liked: Boolean) {}
        override fun getPostingUserId(feedItemId: String): String? = null
        override fun setFeedItemFlag(feedItemId: String, flagged: Boolean) {}
        override fun reportFeedItem(feedItemId: String, timestamp: Int?) {}
        override val timestamp = 0L
        override fun fetchFeedItemState(function: (Result<Unit>) -> Unit) {}
        override fun observeFeedItem(function: (result.Result<Unit>) -> Unit) {}
    }
    /**
     * Every method is empty; the test calls onSubmit on the activity directly, so no text state
     * has to flow from this presenter.
     */
    private val text = object : TextDrawerPresenter {
        override fun subscribe(callback: (TextInputState) -> Unit) {}
        override fun unsubscribe() {}
        override fun start() {}
        override fun submitText(text: String) {}
    }
    private val users = object : UserSearchViewModel {
        override fun search(term: String) { calls += "users.search:$term" }
        override fun cancelSearch() { calls += "users.cancel" }
        override fun clearResults() {}
        override fun subscribeUsers(callback: (UserSearchState) -> Unit) {}
    }
    private val groups = object : GroupSettings {
        override val title = "Groups"
        override fun search(term: String) { calls += "groups.search:$term" }
        override fun cancelSearch() { calls += "groups.cancel" }
        override fun clearResults() {}
        override fun loadSettings(callback: (GroupSearchState) -> Unit) {}
        override fun fetchGroup(groupId: String, param: (Group?) -> Unit) {}
    }

    @Before
    fun wire() {
        // Replaces the application's inject hook before each test, so the next launched activity
        // receives this component.
        HiltActivityApp.inject = {
            object : ActivityComponent, GeneratedComponent, RejamInputInjector {
                /**
                 * Runs when the activity asks its component to inject it, handing each of the four
                 * fakes to the activity through RejamInputFieldSetters.
                 */
                override fun inject(activity: RejamInputActivity) {
                    RejamInputFieldSetters.setValidator(activity, text)
                    RejamInputFieldSetters.setTracker(activity, actions)
                    RejamInputFieldSetters.setFormState(activity, users)
                    RejamInputFieldSetters.setRepository(activity, groups)
                }
            }
        }
    }

    // As AppNavigator.openRejamInput starts it.
    private fun launch(): ActivityScenario<RejamInputActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), RejamInputActivity::class.java)
            .putExtra("Feed_Item_ID", "f1").putExtra("RejamCount", 3).putExtra("Community", "pets")
    )

    @Test
    fun submitRepostsTheItemAndASuccessClosesTheScreen() {
        val scenario = launch()
        scenario.onActivity { activity ->
            activity.onSubmit("so good")
            // The item id f1, community pets and count 3 come from the launch intent's extras, and
            // the text comes from the onSubmit argument.
            assertEquals(listOf("rejam:f1:pets:so good:3"), calls)

            // A result carrying an error leaves the screen open.
            rejamDone!!(FeedItemActions.RejamResult(IllegalStateException("cooldown")))
            assertFalse(activity.isFinishing)

            // Only a result with a null error finishes the activity.
            rejamDone!!(FeedItemActions.RejamResult(null))
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun leavingReleasesTheSearchesAndTheActions() {
        val scenario = launch()
        // The title and description changes are sent before the log is cleared, so only the calls
        // made while closing are asserted.
        scenario.onActivity { it.onTitleChanged("@amy"); it.onDescriptionChanged("/cats") }
        calls.clear()
        // Closing the scenario destroys the activity; the expected order is users cancel, then
        // groups cancel, then actions dispose, with nothing else.
        scenario.close()
        assertEquals(listOf("users.cancel", "groups.cancel", "actions.dispose"), calls)
    }
}
