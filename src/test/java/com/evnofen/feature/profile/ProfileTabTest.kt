/*
 * Drives the profile tab through the app's real sign-in start (`SignedInStart`) against
 * `BackendRule`'s backend. Each test seeds users, posts, bios or follows with direct
 * `backend.call` requests, then opens the main tabs and the profile tab. It asserts on views,
 * often polling with `idleUntil` until loads settle. Several tests follow the screens reached from
 * the profile with `next`, then check the backend afterwards. The server is shared by the class,
 * so every test signs in under its own user name. The `session` and `follow` helpers at the end
 * sign users up on first use, so seeding needs no separate setup.
 */
package com.evnofen.feature.profile

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendRule
import com.evnofen.feature.friends.FriendsActivity
import com.evnofen.feature.profile.search.SearchFriendsActivity
import com.evnofen.feature.settings.bio.UpdateBioActivity
import com.evnofen.feature.settings.settings.SettingsActivity
import com.evnofen.feature.signon.password.UpdatePasswordActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * The profile tab of the main tabs, followed under the program's own start against the stand-in:
 * the signed-in user's profile, another user's profile and its follow button, the bio and the
 * password edited in settings, a friend found in the friend search added to the top friends, and
 * the followers list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ProfileTabTest {
    /**
     * Shared by all tests in the class; data left by one test stays, hence the distinct names per
     * test.
     */
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** Taps the profile tab and waits until its fragment shows the loaded user named [name]. */
    private fun openProfileTab(main: MainTabsActivity, name: String): View {
        main.findViewById<View>(R.id.tab_profile).performClick()
        var view: View? = null
        idleUntil {
            // The fragment is found by type among the activity's fragments; its view is null until
            // created, which the safe calls absorb.
            view = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
            // A title equal to the name marks the profile as loaded, not just laid out.
            view?.findViewById<TextView>(R.id.title_text_id)?.text?.toString() == name
        }
        return view!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The settings screen that the signed-in [name]'s profile tab opens through its edit button. */
    private fun settingsFromProfile(name: String): SettingsActivity {
        val main = SignedInStart.openMainTabs()
        openProfileTab(main, name).findViewById<View>(R.id.edit_button).performClick()
        return next(main, SettingsActivity::class.java)
    }

    /** The password screen that [settings]' account panel opens. */
    private fun passwordFrom(settings: SettingsActivity): UpdatePasswordActivity {
        // The option sits inside the account panel, so the lookup goes through the panel, where
        // the button id may be reused.
        val option = settings.findViewById<View>(R.id.updateAccountDetailsPanel).findViewById<TextView>(R.id.controlsCenterButton)
        // Checks the label so that a tap on the wrong panel's button fails here rather than later.
        assertEquals("Change password", option.text.toString())
        option.performClick()
        return next(settings, UpdatePasswordActivity::class.java)
    }

    @Test
    fun theProfileTabShowsTheSignedInUsersNameStatsAndPosts() {
        SignedInStart.signIn(server, "ann_1")
        val (annId, annToken) = server.session("ann_1")
        val png = SignedInStart.starPng
        listOf("first", "second").forEach {
            server.backend.call("POST", "users/$annId/postToFeed", annToken,
                buildJsonObject { put("text", it); put("containsPhoto", true); put("imageData", png) })
        }
        // No `containsPhoto` or `imageData`, so this post is text only.
        server.backend.call("POST", "users/$annId/postToFeed", annToken, buildJsonObject { put("text", "a chat line") })
        // bob follows ann, giving ann 1 follower and 0 followings.
        server.follow("bob_1", annId)
        val profile = openProfileTab(SignedInStart.openMainTabs(), "ann_1")
        val feed = profile.findViewById<RecyclerView>(R.id.profileFeed)
        // The two drawn posts fill the grid; the text-only line is no creation.
        idleUntil { feed.adapter?.itemCount == 2 }
        assertEquals("1", profile.text(R.id.followers_number))
        assertEquals("0", profile.text(R.id.following_number))
        // On the user's own profile the edit button shows and the follow button is gone.
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.edit_button).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.follow_button).visibility)
    }

    @Test
    fun aThousandFollowersShowAsOneK() {
        SignedInStart.signIn(server, "wes_1")
        val (wesId, _) = server.session("wes_1")
        // A thousand distinct users each sign up and follow wes, one request pair each.
        repeat(1000) { server.follow("fan_$it", wesId) }
        val profile = openProfileTab(SignedInStart.openMainTabs(), "wes_1")
        // 1000 followers display as "1k", not as the full number.
        idleUntil { profile.text(R.id.followers_number) == "1k" }
    }

    /** The grid scrolls under the header (an app bar that scrolls away); its third row from the end asks for the next page. */
    @Test
    fun scrollingDownTheProfileGridBringsItsNextPage() {
        SignedInStart.signIn(server, "ann_pages")
        val (annId, annToken) = server.session("ann_pages")
        val png = SignedInStart.starPng
        // One a millisecond apart, so that the stand-in's newest-first order is theirs; a page is ten posts.
        (1..12).forEach {
            server.backend.call("POST", "users/$annId/postToFeed", annToken,
                buildJsonObject { put("text", "post $it"); put("containsPhoto", true); put("imageData", png) })
            Thread.sleep(2)
        }
        val profile = openProfileTab(SignedInStart.openMainTabs(), "ann_pages")
        val feed = profile.findViewById<RecyclerView>(R.id.profileFeed)
        // Each poll scrolls 100 pixels further, until the scroll nears the end, the next page
        // loads, and the adapter holds all 12.
        idleUntil { feed.scrollBy(0, 100); feed.adapter?.itemCount == 12 }
    }

    @Test
    fun anotherUsersProfileOpenedThroughTheNavigatorIsFollowedAndUnfollowedAndItsCountChanges() {
        SignedInStart.signIn(server, "cat_1")
        val (catId, _) = server.session("cat_1")
        val (danId, _) = server.session("dan_1")
        val main = SignedInStart.openMainTabs()
        openProfileTab(main, "cat_1")
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first()
        // Opens dan's profile through the fragment's navigator instead of a tap, and `next` picks
        // up the started activity.
        fragment.navigationCoordinator.openProfile(main, danId)
        val other = next(main, ProfileActivity::class.java)
        idleUntil { other.findViewById<TextView>(R.id.title_text_id).text.toString() == "dan_1" }
        val button = other.findViewById<TextView>(R.id.follow_button)
        val count = other.findViewById<TextView>(R.id.followers_number)
        // Reads dan's followers from the backend as a list of user ids, so the follow can be
        // checked off-screen.
        fun followers() = server.backend.call("GET", "users/$danId/followers").jsonObject["users"]!!.jsonArray
            .map { it.jsonObject["id"]!!.jsonPrimitive.content }
        // Compares count and label as one pair, so a failure shows both.
        assertEquals("0" to "Follow", count.text.toString() to button.text.toString())
        button.performClick()
        // After the tap, both the count and the button label must change before the backend check.
        idleUntil { count.text.toString() == "1" && button.text.toString() == "Following" }
        // The stand-in holds the follow: dan's followers are cat.
        idleUntil { followers() == listOf(catId) }
        // A second tap unfollows.
        button.performClick()
        idleUntil { count.text.toString() == "0" && button.text.toString() == "Follow" }
        idleUntil { followers().isEmpty() }
    }

    @Test
    fun theBioUpdatedInSettingsShowsOnTheProfile() {
        SignedInStart.signIn(server, "eve_1")
        val (eveId, eveToken) = server.session("eve_1")
        // Seeds a bio before the profile loads, so the editor has a starting text to show.
        server.backend.call("PUT", "users/$eveId/profileBio", eveToken, buildJsonObject { put("bio", "old bio") })
        val main = SignedInStart.openMainTabs()
        val profile = openProfileTab(main, "eve_1")
        profile.findViewById<View>(R.id.edit_button).performClick()
        val settings = next(main, SettingsActivity::class.java)
        // The edit button is found inside the bio panel, the same pattern as the password option.
        val edit = settings.findViewById<View>(R.id.updateBioPanel).findViewById<TextView>(R.id.textContentActionButton)
        assertEquals("Edit bio", edit.text.toString())
        edit.performClick()
        val bio = next(settings, UpdateBioActivity::class.java)
        // The editor starts from the profile's bio; the counter follows the typed text.
        val input = bio.findViewById<EditText>(R.id.bio_input)
        assertEquals("old bio", input.text.toString())
        input.setText("hello from eve")
        // The counter reads 66 after the 14 characters of "hello from eve".
        idleUntil { bio.findViewById<TextView>(R.id.char_counter).text.toString() == "66" }
        val submit = bio.findViewById<View>(R.id.submit_button)
        // Save becomes enabled only after the typed text differs, so the test waits instead of
        // tapping at once.
        idleUntil { submit.isEnabled }
        // The toolbar leaves its Save button room beside the spinner.
        assertTrue(submit.width > 0)
        submit.performClick()
        // The editor finishes on a successful save; the profile view opened earlier then has to
        // show the new bio.
        idleUntil { bio.isFinishing }
        idleUntil { profile.text(R.id.bio_text) == "hello from eve" }
    }

    @Test
    fun aBioTheStandInRefusesKeepsTheEditorOpenWithItsErrorBanner() {
        SignedInStart.signIn(server, "uma_1")
        val (umaId, umaToken) = server.session("uma_1")
        val settings = settingsFromProfile("uma_1")
        settings.findViewById<View>(R.id.updateBioPanel).findViewById<View>(R.id.textContentActionButton).performClick()
        val bio = next(settings, UpdateBioActivity::class.java)
        val banner = bio.findViewById<View>(R.id.error_banner)
        // The banner starts hidden, so a later visible banner comes from the refused save.
        assertEquals(View.GONE, banner.visibility)
        // The account is gone from the stand-in, which refuses the bio.
        server.backend.call("DELETE", "users/$umaId", umaToken)
        bio.findViewById<EditText>(R.id.bio_input).setText("never saved")
        val submit = bio.findViewById<View>(R.id.submit_button)
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { banner.visibility == View.VISIBLE }
        // On failure the editor stays open, keeping the typed text for another try.
        assertEquals(false, bio.isFinishing)
    }

    @Test
    fun aPullToRefreshReloadsTheProfileFromTheStandIn() {
        SignedInStart.signIn(server, "ola_1")
        val (olaId, olaToken) = server.session("ola_1")
        val profile = openProfileTab(SignedInStart.openMainTabs(), "ola_1")
        // The bio changes on the backend after the profile loaded, so only a reload can show it.
        server.backend.call("PUT", "users/$olaId/profileBio", olaToken, buildJsonObject { put("bio", "changed meanwhile") })
        val refresh = profile.findViewById<SwipeRefreshLayout>(R.id.refresh)
        // Calls the listener the layout holds, read from SwipeRefreshLayout's private `mListener`
        // field, in place of a swipe gesture.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        // The refresh has to both show the new bio and stop the spinner.
        idleUntil { profile.text(R.id.bio_text) == "changed meanwhile" && !refresh.isRefreshing }
    }

    @Test
    fun aNameMentionedInTheProfilesBioOpensThatUsersProfile() {
        SignedInStart.signIn(server, "pia_1")
        val (piaId, piaToken) = server.session("pia_1")
        val (quinId, _) = server.session("quin_1")
        server.backend.call("PUT", "users/$piaId/profileBio", piaToken, buildJsonObject { put("bio", "best friends with @quin_1") })
        val main = SignedInStart.openMainTabs()
        val bio = openProfileTab(main, "pia_1").findViewById<TextView>(R.id.bio_text)
        // Targets the character after "@": in "best friends with @quin_1" the "@" is at 18, so
        // `at` is 19, inside the mention.
        val at = bio.text.indexOf("@quin_1") + 1
        // The text may be set before its links are added, so the test waits until a clickable span
        // covers the offset.
        idleUntil { (bio.text as? Spanned)?.getSpans(at, at, ClickableSpan::class.java)?.isNotEmpty() == true }
        // As a tap does (LinkMovementMethod): the link span under the touched character.
        (bio.text as Spanned).getSpans(at, at, ClickableSpan::class.java).first().onClick(bio)
        val other = next(main, ProfileActivity::class.java)
        // The mention carries the name, and the opened profile gets quin's id under "userId".
        assertEquals(quinId, other.intent.getStringExtra("userId"))
        idleUntil { other.findViewById<TextView>(R.id.title_text_id).text.toString() == "quin_1" }
    }

    @Test
    fun thePasswordUpdatedInSettingsIsTheOneTheStandInTakes() {
        SignedInStart.signIn(server, "kim_1")
        val password = passwordFrom(settingsFromProfile("kim_1"))
        // The length rule's error names both of its ends: 40 characters is past the longest.
        password.findViewById<EditText>(R.id.newPasswordInput).setText("x".repeat(41))
        val error = password.findViewById<TextView>(R.id.errorMessageText)
        idleUntil { error.text.toString() == "Your password is too short or too long." }
        password.findViewById<EditText>(R.id.newPasswordInput).setText("newsecret9")
        val update = password.findViewById<TextView>(R.id.updatePasswordButton)
        // The confirm button reads "Done".
        assertEquals("Done", update.text.toString())
        idleUntil { update.isEnabled }
        update.performClick()
        idleUntil { password.isFinishing }
        // A login with the new password is the test's final check that the backend took the
        // change.
        server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "kim_1"); put("password", "newsecret9") })
    }

    @Test
    fun aPasswordTheStandInRefusesKeepsTheScreenOpenWithTheGenericError() {
        SignedInStart.signIn(server, "vic_1")
        val (vicId, vicToken) = server.session("vic_1")
        val password = passwordFrom(settingsFromProfile("vic_1"))
        // The account is gone from the stand-in, which refuses the change.
        server.backend.call("DELETE", "users/$vicId", vicToken)
        password.findViewById<EditText>(R.id.newPasswordInput).setText("newsecret9")
        val update = password.findViewById<View>(R.id.updatePasswordButton)
        idleUntil { update.isEnabled }
        update.performClick()
        val error = password.findViewById<TextView>(R.id.errorMessageText)
        // A refused change shows the generic validation text rather than a specific rule's
        // message.
        idleUntil { error.text.toString() == password.getString(R.string.validation_error_generic) }
        assertEquals(false, password.isFinishing)
    }

    @Test
    fun aFriendFoundInTheFriendSearchJoinsTheTopFriends() {
        SignedInStart.signIn(server, "lee_1")
        val (leeId, _) = server.session("lee_1")
        val (maxId, _) = server.session("max_1")
        val main = SignedInStart.openMainTabs()
        val profile = openProfileTab(main, "lee_1")
        // Calls the fragment's add handler directly, which starts the search for a result.
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().onAddClick()
        var request: Intent? = null
        // Polls the shadow activity for the started-for-result intent and keeps it, because the
        // result has to be delivered against this same request.
        idleUntil { shadowOf(main).nextStartedActivityForResult?.also { request = it.intent } != null }
        // Robolectric does not launch started activities, so the search screen is built and set up
        // from that intent by hand.
        val search = Robolectric.buildActivity(SearchFriendsActivity::class.java, request).setup().get()
        search.findViewById<EditText>(R.id.search_box).setText("max")
        val results = search.findViewById<RecyclerView>(R.id.friends_recycler_view)
        idleUntil { results.adapter?.itemCount == 1 }
        // Measure and layout give the list a size, so it creates row views and `getChildAt(0)`
        // returns the single result.
        results.measure(0, 0)
        results.layout(0, 0, 1000, 2000)
        results.getChildAt(0).performClick()
        idleUntil { search.isFinishing }
        // The chosen friend comes back to the profile, which shows it and stores it on the stand-in.
        shadowOf(main).receiveResult(request, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        idleUntil { "max_1" in viewTexts(profile.findViewById(R.id.topFriends)) }
        // The top friends' count stands before its button, not under it.
        val header = profile.findViewById<View>(R.id.topFriends).findViewById<View>(R.id.Y)
        // Waits for a laid-out header so the bounds compared below are real.
        idleUntil { header.width > 0 }
        assertTrue(header.findViewById<View>(R.id.label).right <= header.findViewById<View>(R.id.button).left)
        // The backend's top friends for lee must be exactly max, by id.
        idleUntil {
            server.backend.call("GET", "users/$leeId/topFriends").jsonObject["users"]!!.jsonArray
                .map { it.jsonObject["id"]!!.jsonPrimitive.content } == listOf(maxId)
        }
    }

    @Test
    fun theFollowersListOpensFromTheProfile() {
        SignedInStart.signIn(server, "fay_1")
        val (fayId, _) = server.session("fay_1")
        server.follow("gus_1", fayId)
        val main = SignedInStart.openMainTabs()
        // Tapping the followers count opens the followers list screen.
        openProfileTab(main, "fay_1").findViewById<View>(R.id.followers_number).performClick()
        val friends = next(main, FriendsActivity::class.java)
        // `viewTexts` collects the text shown under the screen's decor view; gus, the one
        // follower, must be among it.
        idleUntil { "gus_1" in viewTexts(friends.window.decorView) }
    }
}

/** A session on the stand-in for [name] (signed up if new): its user id and token. */
internal fun BackendRule.session(name: String): Pair<String, String> {
    // Sign-up fails for a name already taken, and `runCatching` swallows that, so a repeat call
    // just logs in with the same password.
    runCatching { backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", "secret") }) }
    // Every account here uses the password "secret", so the login works for new and existing names
    // alike.
    val s = backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject
    return s["userId"]!!.jsonPrimitive.content to s["sessionToken"]!!.jsonPrimitive.content
}

/**
 * Makes [name] follow the user with id [otherId], signing [name] up first if needed; `value` true
 * follows.
 */
internal fun BackendRule.follow(name: String, otherId: String) {
    val (id, token) = session(name)
    backend.call("POST", "users/$id/followUser", token, buildJsonObject { put("userId", otherId); put("value", true) })
}
