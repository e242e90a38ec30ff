/*
 * Tests that ProfileStatsView, after its layout is inflated and an interactor is set, shows the
 * counts and buttons of a bound UserHeaderState and passes taps on to that interactor. The first
 * test binds a loaded user who is not the logged-in user and checks the number formats, the follow
 * button and the visibility of the cells. The second test binds a state that holds only an error
 * and checks that taps on the counts reach no callback.
 */
package com.evnofen.feature.profile.view

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.mvi.inflateLayout
import app.state2.ProfileState
import com.evnofen.feature.profile.R
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import feed.ui.UserHeaderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileStatsViewTest {

    @Test
    fun profileStatsShowAnotherUsersHeaderAndReportFollowClicks() {
        // The counts are chosen so that one stays under a thousand and one goes over it: 15 is
        // shown as it is, and 1200 is shown as "1.2k".
        val user = UserParser().parse(
            """{"id":"u1","name":"ann","followers":15,"follows":1200,"dcWinnerCount":0,"dcRunnersupCount":2,"isBlocked":true}"""
        )
        // The layout has to be inflated before bindState or any findViewById call, because the
        // views the test looks up come from that layout.
        val view = ProfileStatsView(ApplicationProvider.getApplicationContext()).apply {
            inflateLayout(R.layout.view_profile_stats)
        }
        // These lists record each callback in the order it runs, so the assertions at the end
        // check both the arguments and the number of calls.
        val follows = mutableListOf<Pair<String, Boolean>>()
        val opened = mutableListOf<String>()
        view.interactor = object : ProfileStatsView.ProfileStatsInteractor {
            override fun onFollow(userId: String, isSelected: Boolean) { follows += userId to isSelected }
            override fun onFindOutMore() {}
            override fun onFollowersClicked(user: User2) { opened += "followers:" + user.id }
            override fun onFollowingClicked(user: User2) { opened += "following:" + user.id }
        }

        // With isLoggedUser false the header is another user's, so the follow button is shown and
        // the find-out-more button is gone.
        view.bindState(UserHeaderState(ProfileState("u1", user = user), isLoggedUser = false))

        // A local helper that reads a text view's current text as a plain String.
        fun text(id: Int) = view.findViewById<AppCompatTextView>(id).text.toString()
        assertEquals("15", text(R.id.followers_number))
        assertEquals("1.2k", text(R.id.following_number))
        val follow = view.findViewById<AppCompatButton>(R.id.follow_button)
        assertEquals(View.VISIBLE, follow.visibility)
        assertEquals("Following", follow.text.toString())
        assertTrue(follow.isSelected)
        assertEquals(View.GONE, view.findViewById<View>(R.id.find_out_more_button).visibility)
        // No wins hides the wins cell; the runner-up cell with 2 stays.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.dc_wins_number).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.dc_runners_up_number).visibility)

        follow.performClick()
        // The taps go to the followers label and the following icon, not to the number views, so
        // these assertions show that those views open the lists too.
        view.findViewById<View>(R.id.followers_text).performClick()
        view.findViewById<View>(R.id.following_icon).performClick()
        // There is exactly one follow report, carrying the user's id and true.
        assertEquals(listOf("u1" to true), follows)
        assertEquals(listOf("followers:u1", "following:u1"), opened)
    }

    @Test
    fun tappingTheCountsOfAProfileWhoseUserDidNotLoadDoesNothing() {
        val view = ProfileStatsView(ApplicationProvider.getApplicationContext()).apply {
            inflateLayout(R.layout.view_profile_stats)
        }
        val opened = mutableListOf<String>()
        view.interactor = object : ProfileStatsView.ProfileStatsInteractor {
            override fun onFollow(userId: String, isSelected: Boolean) {}
            override fun onFindOutMore() {}
            override fun onFollowersClicked(user: User2) { opened += "followers:" + user.id }
            override fun onFollowingClicked(user: User2) { opened += "following:" + user.id }
        }

        // The ProfileState holds an error and no user, so there is no User2 that the count
        // callbacks could be given.
        view.bindState(UserHeaderState(ProfileState("u1", error = RuntimeException("offline")), isLoggedUser = false))
        view.findViewById<View>(R.id.followers_number).performClick()
        view.findViewById<View>(R.id.following_text).performClick()

        // An empty list means that neither count callback ran for either tap.
        assertEquals(emptyList<String>(), opened)
    }
}
