/*
 * Renders FriendsView directly from a FollowersViewState built from fake users and checks the
 * count, title, tab selection and list size in each mode, and that tab clicks reach the
 * interactor. Both tests share the same state apart from the mode, which decides which follow
 * detail the list shows.
 */
package com.evnofen.feature.friends

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.state2.FollowDetail
import app.state2.FollowersState
import app.state2.FollowersState.FollowMode
import app.viewstate.FollowersViewState
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The followers screen's view: the title, count, tabs and list it shows for a followers state. */
@RunWith(RobolectricTestRunner::class)
class FriendsViewTest {

    /**
     * Builds a User2 through fake that answers only the listed getters: the id, a name derived
     * from it, and the follower and following counts.
     */
    private fun user(id: String, followers: Int = 0, following: Int = 0): User2 =
        fake("getId" to id, "getName" to "name $id", "getFollowersCount" to followers, "getFollowedUsersCount" to following)

    /**
     * Records the interactor callbacks in order, so that clicks can be checked as a sequence.
     */
    private val calls = mutableListOf<String>()
    private val view = FriendsView(ApplicationProvider.getApplicationContext()).apply {
        interactor = object : FriendsView.FriendsInteractor {
            override fun onFollowersClicked() { calls += "followers" }
            override fun onFollowingClicked() { calls += "following" }
            override fun onBackClicked() { calls += "back" }
            override fun onLoadMore2() {}
            override fun onRowSelected(user: User2) { calls += "open ${user.id}" }
            override fun onFollowChanged(userId: String, selected: Boolean) {}
        }
    }

    /**
     * Followers are loaded with two users while following is still loading, so the two modes give
     * lists of different shapes.
     */
    private fun state(mode: FollowMode) = FollowersViewState(
        FollowersState(
            id = "me",
            user = user("me", followers = 12345, following = 7),
            followers = FollowDetail(isLoading = false, items = listOf(user("a"), user("b"))),
            following = FollowDetail(isLoading = true),
            mode = mode
        )
    )

    @Test
    fun followersTabShowsTheCountTitleAndList() {
        view.render(state(FollowMode.Followers))

        // The 12345 followers appear with a grouping separator, as "12,345" under the test's
        // default locale.
        assertEquals("12,345", view.findViewById<TextView>(R.id.countText).text.toString())
        assertEquals(
            view.context.getString(R.string.friends_my_followers),
            view.findViewById<TextView>(R.id.titleText).text.toString()
        )
        assertTrue(view.findViewById<View>(R.id.followersButton).isSelected)
        assertFalse(view.findViewById<View>(R.id.followingButton).isSelected)
        assertEquals(2, view.findViewById<RecyclerView>(R.id.friends_recycler_view).adapter?.itemCount)

        // Clicks only notify the interactor and do not render again, so the tab selection is not
        // checked after them.
        view.findViewById<View>(R.id.followingButton).performClick()
        view.findViewById<View>(R.id.followersButton).performClick()
        assertEquals(listOf("following", "followers"), calls)
    }

    @Test
    fun followingTabWhileLoadingShowsPlaceholders() {
        view.render(state(FollowMode.Following))

        assertEquals("7", view.findViewById<TextView>(R.id.countText).text.toString())
        assertTrue(view.findViewById<View>(R.id.followingButton).isSelected)
        // While following is loading and has no items, the adapter holds 11 rows instead of a user
        // list.
        assertEquals(11, view.findViewById<RecyclerView>(R.id.friends_recycler_view).adapter?.itemCount)
    }
}
