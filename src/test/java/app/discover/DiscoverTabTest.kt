package app.discover

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.gallery.SeeAllGalleryActivity
import com.evnofen.common.features.navigation.SearchNavigationBarView
import com.evnofen.feature.community.CommunitiesActivity
import com.evnofen.feature.discover.DiscoverActivity
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.row

/**
 * The Discover tab as the program joins it: the main tabs' Discover tab shows the sections that the
 * stand-in serves with their items (as does the Discover screen started by its intent; pulled down, it loads them again), a community's Join button joins
 * and leaves it, a section's See all opens its gallery, the search bar searches (and says when nothing
 * is found; a touch on the screen beside the box then takes the box's focus, and its clear icon empties it), and a tapped item opens its screen through the navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w360dp-h1600dp")
class DiscoverTabTest {

    companion object {
        @Volatile private var now = System.currentTimeMillis()
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { now }))
        private var users = 0
    }

    /** The number of this test's user, group and post. */
    private var n = 0

    /**
     * A user old enough to make a group (cat_fan_N) makes the group "Cat painters N" and posts a photo
     * tagged #cats; then ann_N signs in, the launcher opens the main tabs, and the Discover tab is selected.
     */
    private fun openDiscoverTab(): MainTabsActivity {
        val real = System.currentTimeMillis()
        n = ++users
        val name = "cat_fan_$n"
        now = real - 3 * 24 * 3600 * 1000L
        server.backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", "secret") })
        now = real
        val token = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") })
            .jsonObject["sessionToken"]!!.jsonPrimitive.content
        val id = server.backend.call("GET", "users/current", token).jsonObject["id"]!!.jsonPrimitive.content
        server.backend.call("POST", "communities", token, buildJsonObject { put("name", "Cat painters $n"); put("category", "art") })
        server.backend.call("POST", "users/$id/postToFeed", token, buildJsonObject { put("text", "my cat $n #cats"); put("containsPhoto", true) })
        SignedInStart.signIn(server, "ann_$n")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_discover).performClick()
        return main
    }

    /** The shown texts under [view], in layout order. */
    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity, text: String) = texts(activity.window.decorView).any { it.text.toString() == text }

    /** Clicks the nearest clickable view around the first shown text [text] under [root] (after the text [after], when given). */
    private fun click(root: View, text: String, after: String? = null) {
        val all = texts(root)
        val from = after?.let { a -> all.indexOfFirst { it.text.toString() == a } } ?: 0
        var view: View = all.drop(from).first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    @Test
    fun selectingTheDiscoverTabShowsTheSectionsWithTheirItems() {
        val main = openDiscoverTab()
        idleUntil { shown(main, "my cat $n #cats") && shown(main, "Cat painters $n") }
        val names = texts(main.window.decorView).map { it.text.toString() }
        assertTrue(names.toString(), names.indexOf("New posts") < names.indexOf("my cat $n #cats"))
        assertTrue(names.toString(), names.indexOf("Communities") < names.indexOf("Cat painters $n"))
        // A post row's side button, which the code does not style, shows nothing.
        assertNull(row(main.window.decorView, "my cat $n #cats").findViewById<View>(R.id.rich_button).background)
    }

    @Test
    fun theDiscoverScreenStartedByItsIntentShowsTheSections() {
        val main = openDiscoverTab()
        val discover = Robolectric.buildActivity(DiscoverActivity::class.java, Intent(main, DiscoverActivity::class.java)).setup().get()
        idleUntil { shown(discover, "New posts") && shown(discover, "my cat $n #cats") }
    }

    @Test
    fun pullingTheTabLoadsItsSectionsAgainWithAPostMadeSince() {
        val main = openDiscoverTab()
        idleUntil { shown(main, "my cat $n #cats") }
        val token = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "cat_fan_$n"); put("password", "secret") })
            .jsonObject["sessionToken"]!!.jsonPrimitive.content
        val id = server.backend.call("GET", "users/current", token).jsonObject["id"]!!.jsonPrimitive.content
        server.backend.call("POST", "users/$id/postToFeed", token, buildJsonObject { put("text", "my other cat $n"); put("containsPhoto", true) })
        val refresh = main.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.refresh_layout)
        org.robolectric.util.ReflectionHelpers.getField<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idleUntil { shown(main, "my other cat $n") && shown(main, "my cat $n #cats") && !refresh.isRefreshing }
    }

    @Test
    fun joinBesideACommunityJoinsItOnTheStandInAndJoinedLeavesItAfterAsking() {
        val main = openDiscoverTab()
        // The first test's community, shown first in the row (the others' follow it off the screen).
        idleUntil { shown(main, "Cat painters 1") }
        val button = { row(main.window.decorView, "Cat painters 1").findViewById<TextView>(R.id.rich_button) }
        val session = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_$n"); put("password", "secret") }).jsonObject
        val groups = { server.backend.call("GET", "users/${session["userId"]!!.jsonPrimitive.content}/communities", session["sessionToken"]!!.jsonPrimitive.content).toString() }
        assertEquals("Join", button().text.toString())
        button().performClick()
        idleUntil { "Cat painters 1" in groups() && button().text.toString() == "Joined" }
        // Tapped again, it leaves the community once the user confirms.
        button().performClick()
        SignedInStart.confirmDialog()
        idleUntil { "Cat painters 1" !in groups() && button().text.toString() == "Join" }
    }

    @Test
    fun aSectionsTitleStandsClearOfItsSeeAllButtonAndOfTheSearchBar() {
        val main = openDiscoverTab()
        idleUntil { shown(main, "my cat $n #cats") }
        val header = row(main.window.decorView, "New posts")
        val title = header.findViewById<View>(R.id.rich_text)
        val seeAll = header.findViewById<View>(R.id.rich_button)
        assertTrue("title ${title.left}-${title.right}, See all ${seeAll.left}-${seeAll.right}", title.right <= seeAll.left)
        // The tab's content starts below the search bar, not under it.
        val top = IntArray(2).also { title.getLocationInWindow(it) }[1]
        val bar = main.findViewById<View>(R.id.search_bar)
        assertTrue("title at $top, search bar to ${bar.bottom}", top >= IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height)
    }

    @Test
    fun seeAllOpensTheSectionsGallery() {
        val main = openDiscoverTab()
        idleUntil { shown(main, "Cat painters 1") }
        click(main.window.decorView, "See all", after = "Communities")
        val gallery = next(main, SeeAllGalleryActivity::class.java)
        idleUntil { shown(gallery, "Cat painters $n") }
        // The list starts below the screen's toolbar, not under it.
        val list = gallery.findViewById<View>(R.id.gallery_list)
        assertTrue((list.parent as ViewGroup).children.first { it.id == R.id.toolbar }.bottom <= list.top)
        // A community's picture stands before its name, not under it.
        val name = texts(gallery.window.decorView).first { it.text.toString() == "Cat painters $n" }
        assertTrue((name.parent as View).findViewById<View>(R.id.content_image).right <= name.left)
        assertTrue(shown(gallery, "Communities"))
    }

    /** The screen that [from] starts next, not built: the profile's, the tag feed's and the post's screens (other areas) fail while they render. */
    private fun started(from: Activity): String? {
        var intent: android.content.Intent? = null
        idleUntil { org.robolectric.Shadows.shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        return intent!!.component?.className
    }

    @Test
    fun searchingShowsTheResultsAndATappedResultOpensItsScreen() {
        val main = openDiscoverTab()
        val bar = main.findViewById<SearchNavigationBarView>(R.id.search_bar)
        // The Discover tab shows the search bar (Home hid it), and the user types into it.
        idleUntil { bar.isShown }
        // The box ends where the bar's icon begins.
        assertTrue(bar.searchInputBox.right <= bar.findViewById<View>(R.id.search_icon).left)
        bar.searchInputBox.setText("cat")
        val results = main.findViewById<View>(R.id.search_view)
        // The results list the first four users and groups found: the first test's are among them.
        idleUntil { listOf("Cat painters 1", "cat_fan_1", "cats").all { t -> texts(results).any { it.text.toString() == t } } }
        // A result's name fills its row up to its accessory icon (the row's end when it has none).
        val found = texts(results).first { it.text.toString() == "cat_fan_1" }
        val accessory = (found.parent as View).findViewById<View>(R.id.icon_image)
        assertEquals(if (accessory.visibility == View.GONE) (found.parent as View).width else accessory.left, found.right)
        click(results, "cat_fan_1")
        assertEquals(ProfileActivity::class.java.name, started(main))
        click(results, "cats")
        assertEquals(CommunitiesActivity::class.java.name, started(main))
        click(results, "Cat painters 1")
        next(main, GroupNavigationActivity::class.java)
    }

    @Test
    fun aSearchThatFindsNothingSaysSo() {
        val main = openDiscoverTab()
        val bar = main.findViewById<SearchNavigationBarView>(R.id.search_bar)
        idleUntil { bar.isShown }
        bar.searchInputBox.setText("zebra")
        idleUntil { texts(main.findViewById(R.id.search_results)).any { it.text.toString() == "No results found" } }
        // The icon stands before the words, not under them.
        val none = texts(main.findViewById(R.id.search_results)).first { it.text.toString() == "No results found" }
        assertTrue((none.parent as View).findViewById<View>(R.id.icon).right <= none.left)
        // A touch on the mask over the screen, outside the box, takes the focus from the box.
        val mask = main.findViewById<View>(R.id.search_touch_mask)
        assertTrue(mask.isShown && bar.searchInputBox.requestFocus())
        // A finger's touch puts the window in touch mode, where focus cleared stays cleared.
        ReflectionHelpers.callInstanceMethod<Boolean>(mask.rootView.parent, "ensureTouchModeLocally", ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        mask.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, mask.height - 10f, 0))
        assertFalse(bar.searchInputBox.hasFocus())
        // A tap on the box's clear icon, at its end, empties the box and takes the results away.
        val box = bar.searchInputBox
        val at = IntArray(2).also { box.getLocationOnScreen(it) }
        val (x, y) = at[0] + box.width - box.paddingRight - 2f to at[1] + box.height / 2f
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        main.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        assertEquals("", box.text.toString())
        idleUntil { !mask.isShown }
    }

    @Test
    fun tappingADiscoveryItemOpensItsScreen() {
        val main = openDiscoverTab()
        idleUntil { shown(main, "Cat painters 1") }
        click(main.window.decorView, "Cat painters 1")
        next(main, GroupNavigationActivity::class.java)
        click(main.window.decorView, "my cat 1 #cats")
        assertEquals(FeedItemActivity::class.java.name, started(main))
    }
}
