package com.jalromex.popjam.ui.find_friends

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.profile.ProfileFragment
import com.evnofen.feature.profile.search.SearchFriendsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * Find friends as the screens reach it: the profile's friend search, with nothing found, offers
 * to invite friends, which opens find friends; its search finds a user, opens their profile from
 * the row (the search staying open) and follows them from the row's button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FindFriendsSearchTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** The friend search that [from] starts for a result, built. */
    private fun searchFrom(from: android.app.Activity): SearchFriendsActivity {
        var request: Intent? = null
        idleUntil { shadowOf(from).nextStartedActivityForResult?.also { request = it.intent } != null }
        return Robolectric.buildActivity(SearchFriendsActivity::class.java, request).setup().get()
    }

    @Test
    fun theInviteOpensFindFriendsWhoseSearchOpensAndFollowsAFoundUser() {
        val eli = server.signUp("eli_find")
        SignedInStart.signIn(server, "fay_find")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()
        idleUntil { main.supportFragmentManager.fragments.any { it is ProfileFragment } }
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().onAddClick()
        val pick = searchFrom(main)
        val invite = pick.findViewById<View>(R.id.invite_friends_button)
        idleUntil { invite.isShown }
        invite.performClick()

        val find = next(pick, FindFriendsActivity::class.java)
        find.findViewById<View>(R.id.search_button).performClick()
        val search = searchFrom(find)
        search.findViewById<EditText>(R.id.search_box).setText("eli_find")
        val results = search.findViewById<RecyclerView>(R.id.friends_recycler_view)
        idleUntil { results.adapter?.itemCount == 1 }
        results.measure(0, 0)
        results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
        assertFalse(search.isFinishing)

        // Opened from find friends, the rows show their follow buttons.
        val follow = results.getChildAt(0).findViewById<View>(R.id.followButton)
        assertEquals(View.VISIBLE, follow.visibility)
        follow.performClick()
        idleUntil { results.measure(0, 0); results.layout(0, 0, 1000, 2000); "Following" in viewTexts(results) }
        idleUntil {
            server.backend.call("GET", "users/${eli.id}/followers").jsonObject["users"]!!.jsonArray
                .map { it.jsonObject["name"]!!.jsonPrimitive.content } == listOf("fay_find")
        }
    }
}
