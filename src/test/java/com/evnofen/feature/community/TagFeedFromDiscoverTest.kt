package com.evnofen.feature.community

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.Backend
import backend.BackendRule
import com.evnofen.common.features.feed.options.FeedItemActionsDialogActivity
import com.evnofen.common.features.navigation.SearchNavigationBarView
import com.evnofen.feature.feeditem.FeedItemActivity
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.row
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

    /** [author] (made here) posts each of [texts], a millisecond apart so that the stand-in's newest-first order is theirs. */
    private fun posts(author: String, vararg texts: String) {
        server.backend.call("POST", "users", body = buildJsonObject { put("username", author); put("password", "secret") })
        val token = token(author)
        val id = server.backend.call("GET", "users/current", token).jsonObject["id"]!!.jsonPrimitive.content
        texts.forEach { server.backend.call("POST", "users/$id/postToFeed", token, buildJsonObject { put("text", it) }); Thread.sleep(2) }
    }

    /** Signs [name] in and, from Home, searches the Discover tab for [query] and taps the tag result [tag]: its screen. */
    private fun tagFromSearch(name: String, query: String, tag: String): CommunitiesActivity {
        SignedInStart.signIn(server, name)
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_discover).performClick()
        val bar = main.findViewById<SearchNavigationBarView>(R.id.search_bar)
        idleUntil { bar.isShown }
        bar.searchInputBox.setText(query)
        val results = main.findViewById<View>(R.id.search_view)
        idleUntil { tag in shownTexts(results) }
        // The tag result's row, as the user taps it.
        var row: View = ArrayList<View>().also { results.findViewsWithText(it, tag, View.FIND_VIEWS_WITH_TEXT) }.first()
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        return next(main, CommunitiesActivity::class.java)
    }

    @Test
    fun aSearchedTagOpensItsFeedAndJoinFollowsIt() {
        posts("dog_walker", "walkies #dogs")
        val tag = tagFromSearch("bob_fan", "dog", "dogs")
        idleUntil { shownTexts(tag.window.decorView).containsAll(listOf("Dogs", "0 followers", "Join community", "walkies #dogs")) }
        // The post's options open its actions sheet, and its comment button its screen.
        val post = row(tag.window.decorView, "walkies #dogs")
        post.findViewById<View>(R.id.feed_item_more_options).performClick()
        var sheet: String? = null
        idleUntil { shadowOf(tag).nextStartedActivity?.also { sheet = it.component?.className } != null }
        assertEquals(FeedItemActionsDialogActivity::class.java.name, sheet)
        listOf(R.id.feed_item_comment_button, R.id.feed_item_reply_button).map { post.findViewById<View>(it) }.single { it.isShown }.performClick()
        next(tag, FeedItemActivity::class.java)
        tag.findViewById<View>(R.id.follow_community_button).performClick()
        idleUntil { "Leave community" in shownTexts(tag.window.decorView) }
        val lookUp = server.backend.call("POST", "tags/lookUp", token("bob_fan"), buildJsonObject { put("tags", buildJsonArray { add("dogs") }) })
        assertEquals("true", lookUp.jsonObject["tags"]!!.jsonArray[0].jsonObject["isFollowed"]!!.jsonPrimitive.content)
    }

    @Test
    fun aRejamInTheTagFeedOpensTheRejamsScreenAsTheHomeFeedDoes() {
        val bob = server.signUp("bob_walks")
        val carl = server.signUp("carl_walks")
        val post = server.post(bob.id, bob.token, "bob's walk")
        server.backend.call("POST", "users/${carl.id}/rejam", carl.token, buildJsonObject { put("feedItemId", post); put("text", "carl shares #hounds") })
        val tag = tagFromSearch("dee_walks", "hound", "hounds")
        idleUntil { "carl shares #hounds" in shownTexts(tag.window.decorView) }
        val row = row(tag.window.decorView, "carl shares #hounds")
        listOf(R.id.feed_item_comment_button, R.id.feed_item_reply_button).map { row.findViewById<View>(it) }.single { it.isShown }.performClick()
        val detail = next(tag, FeedItemActivity::class.java)
        assertEquals(post, detail.intent.getStringExtra("Feed_Item_ID"))
        idleUntil { "bob's walk" in shownTexts(detail.window.decorView) }
        // The rejam's own screen, with its header (the home feed's rows open it so).
        idleUntil { "carl shares #hounds" in shownTexts(detail.window.decorView) }
    }

    @Test
    fun aTagFeedOpenedByACapitalisedLinkIsPulledAnewAndPagedOn() {
        val cal = server.signUp("cal_pups")
        // One a millisecond apart, so that the stand-in's newest-first order is theirs.
        (1..12).forEach { server.post(cal.id, cal.token, "pup post $it #pup-pics"); Thread.sleep(2) }
        SignedInStart.signIn(server, "dee_pups")
        val main = SignedInStart.openMainTabs()
        // As a post's link "/Pup-Pics" opens it (a tag may hold a hyphen, as the app's tag pattern has it).
        main.navigationCoordinator.openCommunity(main, "Pup-Pics")
        val tag = next(main, CommunitiesActivity::class.java)
        idleUntil { "pup post 12 #pup-pics" in shownTexts(tag.window.decorView) }

        // Scrolled to its end, the feed's next page follows the first (a page is ten posts).
        val feed = tag.findViewById<View>(R.id.feed)
        val list = feed.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.scrollBy(0, 100); "pup post 1 #pup-pics" in shownTexts(list) }
        // Pulled down from its top once the pages have loaded (a pull during a page's load would race it).
        server.post(cal.id, cal.token, "a newer pup #pup-pics")
        list.scrollToPosition(0)
        idleUntil { !list.canScrollVertically(-1) }
        val at = IntArray(2).also { feed.getLocationInWindow(it) }
        val x = at[0] + feed.width / 2f
        (0..10).forEach { step ->
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            tag.dispatchTouchEvent(MotionEvent.obtain(0, step * 20L, action, x, at[1] + 10f + step * 60f, 0))
        }
        // The pull reaches the feed's own pull-to-refresh (its spinner's end, which calls the listener,
        // is an animation that the host doesn't run).
        val refresh = feed.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        assertTrue(refresh.isRefreshing)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idleUntil { list.scrollToPosition(0); "a newer pup #pup-pics" in shownTexts(tag.window.decorView) }
        // Left, it reports how many of the tag's posts the feed held.
        val viewed = { server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
            .filter { it["name"]!!.jsonPrimitive.content == "feed_thumbnails_viewed" }.map { it["data"]!!.jsonObject }
            .filter { it["feedName"]!!.jsonPrimitive.content == "HashTag" }.map { it["itemsViewed"]!!.jsonPrimitive.content } }
        val before = viewed().size
        SignedInStart.leaveAndReturn(tag.application)
        idleUntil { viewed().size > before }
        assertNotEquals("0", viewed().last())
    }
}
