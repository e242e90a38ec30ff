package com.evnofen.feature.community

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.navigation.SearchNavigationBarView
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.shownTexts

/**
 * The tag feed as a user reaches it: from Home, the Discover tab's search finds the tag #dogs, its
 * result opens the tag's screen, which shows the tag's name, its follower count and its posts; Join
 * follows the tag. A tag's screen opened under a capitalised name is pulled anew and paged on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class, qualifiers = "w360dp-h1600dp")
class TagFeedFromDiscoverTest {

    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule(Backend())
    }

    private fun token(name: String) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") })
        .jsonObject["sessionToken"]!!.jsonPrimitive.content

    @Test
    fun aSearchedTagOpensItsFeedAndJoinFollowsIt() {
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "dog_walker"); put("password", "secret") })
        val author = token("dog_walker")
        val id = server.backend.call("GET", "users/current", author).jsonObject["id"]!!.jsonPrimitive.content
        server.backend.call("POST", "users/$id/postToFeed", author, buildJsonObject { put("text", "walkies #dogs") })
        SignedInStart.signIn(server, "bob_fan")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_discover).performClick()
        val bar = main.findViewById<SearchNavigationBarView>(R.id.search_bar)
        idleUntil { bar.isShown }
        bar.searchInputBox.setText("dog")
        val results = main.findViewById<View>(R.id.search_view)
        idleUntil { "dogs" in shownTexts(results) }
        // The tag result's row, as the user taps it.
        var row: View = ArrayList<View>().also { results.findViewsWithText(it, "dogs", View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()

        val tag = next(main, CommunitiesActivity::class.java)
        idleUntil { shownTexts(tag.window.decorView).containsAll(listOf("Dogs", "0 followers", "Join community", "walkies #dogs")) }
        tag.findViewById<View>(R.id.follow_community_button).performClick()
        idleUntil { "Leave community" in shownTexts(tag.window.decorView) }
        val lookUp = server.backend.call("POST", "tags/lookUp", token("bob_fan"), buildJsonObject { put("tags", buildJsonArray { add("dogs") }) })
        assertEquals("true", lookUp.jsonObject["tags"]!!.jsonArray[0].jsonObject["isFollowed"]!!.jsonPrimitive.content)
    }

    @Test
    fun aTagFeedOpenedByACapitalisedLinkIsPulledAnewAndPagedOn() {
        val cal = server.signUp("cal_pups")
        // One a millisecond apart, so that the stand-in's newest-first order is theirs.
        (1..12).forEach { server.post(cal.id, cal.token, "pup post $it #pups"); Thread.sleep(2) }
        SignedInStart.signIn(server, "dee_pups")
        val main = SignedInStart.openMainTabs()
        // As a post's link "/Pups" opens it.
        main.navigationCoordinator.openCommunity(main, "Pups")
        val tag = next(main, CommunitiesActivity::class.java)
        idleUntil { "pup post 12 #pups" in shownTexts(tag.window.decorView) }

        server.post(cal.id, cal.token, "a newer pup #pups")
        val feed = tag.findViewById<View>(R.id.feed)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(feed.findViewById(R.id.swipe_refresh), "mListener").onRefresh()
        idleUntil { "a newer pup #pups" in shownTexts(tag.window.decorView) }
        // Scrolled to its end, the feed's next page follows the first (a page is ten posts).
        val list = feed.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.scrollBy(0, 100); "pup post 1 #pups" in shownTexts(list) }
    }
}
