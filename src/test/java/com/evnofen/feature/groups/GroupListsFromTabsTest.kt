package com.evnofen.feature.groups

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.Backend
import backend.BackendRule
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import com.evnofen.feature.groups.initial.InitialJoinGroupsActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.groups.trending.TrendingGroupsActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import groups.OnboardingStep
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.byId
import testing.find
import testing.row
import testing.viewTexts

/**
 * The groups screen's lists, from the main tabs' "Join or add a group", against the backend stand-in:
 * the official groups' and the trending groups' "See all" open their full lists, whose groups join or
 * open, as a tile on its trending strip does; a name typed in the search box (three characters at least)
 * finds the group, whose Join joins, and the box's clear icon takes the found groups away; fewer say
 * that no group was found. A joined group's button leaves
 * it once its dialog is confirmed. The tour's join list (its step stored in the session) opens over the
 * main tabs; its Join joins (reported as the tour's group pick) and its button then says Done.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w400dp-h2000dp")
class GroupListsFromTabsTest {

    companion object {
        private var offset = 0L
        /** Numbers the class's accounts and groups, so that no two share a name. */
        private var made = 0
        private const val DAY = 24 * 60 * 60 * 1000L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + offset }, sessionLifetimeMillis = 7 * DAY))
    }

    private val backend get() = server.backend

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private var ann = ""

    /** Ann signed in, and a group of [owner]'s (both two days old): the group's name. */
    private fun annAndAGroupOf(owner: String, group: String): String {
        offset = -2 * DAY
        ann = "ann_${++made}"
        SignedInStart.signIn(server, ann)
        val other = server.signUp(owner + ++made)
        offset = 0
        return backend.call("POST", "communities", other.token, buildJsonObject { put("name", group + ++made); put("category", "animals") })
            .jsonObject["name"]!!.jsonPrimitive.content
    }

    private fun annsGroups(field: String = "name"): List<String> {
        val session = backend.call("POST", "users/login", body = buildJsonObject { put("username", ann); put("password", "secret") }).jsonObject
        return backend.call("GET", "users/${session["userId"]!!.jsonPrimitive.content}/communities").jsonObject["communities"]!!.jsonArray
            .map { it.jsonObject[field]!!.jsonPrimitive.content }
    }

    /** The groups screen, from the home tab's "Join or add a group". */
    private fun openGroupsScreen(): GroupsActivity {
        val main = SignedInStart.openMainTabs()
        idleUntil { "My groups 0/30" in viewTexts(main.window.decorView) }
        find(main.window.decorView, "Join or add a group")!!.performClick()
        return next(main, GroupsActivity::class.java)
    }

    /** Taps the "See all" of the groups screen's header [title]. */
    private fun seeAll(groups: GroupsActivity, title: String) {
        idleUntil { find(groups.window.decorView, title) != null }
        row(groups.window.decorView, title, R.id.rich_text).findViewById<View>(R.id.rich_button).performClick()
    }

    private fun cardTitled(screen: android.app.Activity, name: String) =
        byId(screen.window.decorView, R.id.card_title).any { (it as TextView).text.toString() == name }

    @Test
    fun theOfficialGroupsSeeAllListsThemAndItsJoinJoins() {
        val name = annAndAGroupOf("official_team", "Cats")
        val groups = openGroupsScreen()

        // My groups' header offers no "See all" (the screen has no list to open for it).
        idleUntil { find(groups.window.decorView, "My groups 0/30") != null }
        assertFalse(row(groups.window.decorView, "My groups 0/30", R.id.rich_text).findViewById<View>(R.id.rich_button).isShown)
        seeAll(groups, "Official groups")
        val official = next(groups, OfficialGroupsActivity::class.java)
        idleUntil { cardTitled(official, name) }
        row(official.window.decorView, name, R.id.card_title).findViewById<View>(R.id.card_button).performClick()
        idleUntil { annsGroups() == listOf(name) }
    }

    @Test
    fun theTrendingGroupsSeeAllListsThemAndOneOpensItsPage() {
        val name = annAndAGroupOf("bob_", "Dogs")
        val groups = openGroupsScreen()

        seeAll(groups, "Trending groups")
        val trending = next(groups, TrendingGroupsActivity::class.java)
        idleUntil { find(trending.window.decorView, name) != null }
        // The tile's name stands below its picture (no picture loads here) and across the tile.
        val tile = row(trending.window.decorView, name)
        val caption = tile.findViewById<View>(R.id.caption)
        assertTrue(tile.findViewById<View>(R.id.image).bottom <= caption.top && caption.width == tile.width)
        row(trending.window.decorView, name).performClick()
        val nav = next(trending, GroupNavigationActivity::class.java)
        idleUntil { name in viewTexts(nav.window.decorView) }
    }

    @Test
    fun aTileOnTheGroupsScreensTrendingStripOpensItsPage() {
        val name = annAndAGroupOf("bob_", "Hamsters")
        val groups = openGroupsScreen()

        idleUntil { find(groups.window.decorView, name) != null }
        row(groups.window.decorView, name).performClick()
        val nav = next(groups, GroupNavigationActivity::class.java)
        idleUntil { name in viewTexts(nav.window.decorView) }
    }

    @Test
    fun aNameTypedInTheSearchBoxFindsTheGroupWhoseJoinJoinsAndItsClearIconTakesThemAway() {
        val name = annAndAGroupOf("bob_", "Parrots")
        val groups = openGroupsScreen()

        val box = groups.findViewById<EditText>(R.id.search_input)
        box.setText(name.take(5).lowercase())
        val results = groups.findViewById<View>(R.id.search_view)
        idleUntil { results.isShown && byId(results, R.id.card_title).any { (it as TextView).text.toString() == name } }
        row(results, name, R.id.card_title).findViewById<View>(R.id.card_button).performClick()
        idleUntil { annsGroups() == listOf(name) }
        assertEquals(listOf(name), annsGroups())
        // A tap on the box's clear icon, at its end, empties it and takes the found groups away.
        val at = IntArray(2).also { box.getLocationOnScreen(it) }
        val (x, y) = at[0] + box.width - box.paddingRight - 2f to at[1] + box.height / 2f
        groups.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        groups.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("", box.text.toString())
        idleUntil { !results.isShown }
    }

    @Test
    fun twoCharactersSearchNothingAndSayNoGroupsWereFound() {
        val name = annAndAGroupOf("bob_", "Parrots")
        val groups = openGroupsScreen()

        // Before anything is typed, the no-groups-found view is not shown.
        idleUntil { find(groups.window.decorView, "Official groups") != null }
        assertFalse(groups.findViewById<View>(R.id.empty_results_view).isShown)
        groups.findViewById<EditText>(R.id.search_input).setText(name.take(2).lowercase())
        idleUntil { find(groups.findViewById(R.id.empty_results_view), "No groups found") != null }
        assertEquals(emptyList<View>(), byId(groups.findViewById(R.id.search_view), R.id.card_title))
    }

    @Test
    fun theToursJoinListJoinsATrendingGroupAndItsButtonThenSaysDone() {
        val name = annAndAGroupOf("bob_", "Rabbits")
        (ApplicationProvider.getApplicationContext<JCApp>().generatedComponent() as AppComponent).sessionRepository
            .setGroupOnboardingStep(OnboardingStep.ShouldSeeJoinList.ordinal)
        val main = next(SignedInStart.openSplash(), MainTabsActivity::class.java)
        // The launcher's later starts of the tabs are dropped; the tabs' own start is the join list.
        while (shadowOf(main).peekNextStartedActivity()?.component?.className == MainTabsActivity::class.java.name) shadowOf(main).nextStartedActivity
        val joinList = next(main, InitialJoinGroupsActivity::class.java)
        val button = joinList.findViewById<TextView>(R.id.action_button)

        idleUntil { cardTitled(joinList, name) && button.text.toString() == "Skip" }
        row(joinList.window.decorView, name, R.id.card_title).findViewById<View>(R.id.card_button).performClick()
        idleUntil { annsGroups() == listOf(name) && button.text.toString() == "Done" }
        // The pick is the tour's group_selected in the analytics, with the group's id.
        val picked = { backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
            .filter { it["name"]!!.jsonPrimitive.content == "group_selected" }.map { it["data"]!!.jsonObject["communityId"]!!.jsonPrimitive.content } }
        idleUntil { picked().isNotEmpty() }
        assertEquals(annsGroups("id"), picked())
    }

    @Test
    fun aJoinedGroupsButtonLeavesItOnceTheDialogIsConfirmed() {
        val name = annAndAGroupOf("official_team", "Owls")
        val groups = openGroupsScreen()
        idleUntil { cardTitled(groups, name) }
        val button = { row(groups.window.decorView, name, R.id.card_title).findViewById<View>(R.id.card_button) }
        button().performClick()
        idleUntil { annsGroups() == listOf(name) && button().isSelected }

        // Its button again: leaving asks first.
        button().performClick()
        assertEquals(listOf(name), annsGroups())
        SignedInStart.confirmDialog()
        idleUntil { annsGroups().isEmpty() && !button().isSelected }
    }
}
