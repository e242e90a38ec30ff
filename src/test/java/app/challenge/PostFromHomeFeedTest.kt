package app.challenge

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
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
import testing.viewTexts

/**
 * The home feed beyond its posts: the daily-challenge strip at its top (the stand-in's challenge,
 * opened on the post screen), and its pull to refresh and next page ("pin" and "unpin" in
 * HomeFeedFragment), and a pull that fails, shown by the feed's error banner, and its retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class PostFromHomeFeedTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** Signs [name] in following [followed] (when given) and opens the main tabs. */
    private fun mainTabsOf(name: String, followed: String? = null): android.app.Activity {
        SignedInStart.signIn(server, name)
        followed?.let {
            val session = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject
            server.backend.call("POST", "users/${session["userId"]!!.jsonPrimitive.content}/followUser", session["sessionToken"]!!.jsonPrimitive.content,
                buildJsonObject { put("userId", it) })
        }
        return SignedInStart.openMainTabs()
    }

    @Test
    fun theDailyChallengeStripShowsTheStandInsChallengeAndOpensIt() {
        val bob = server.signUp("bob_challenge")
        val challenge = server.post(bob.id, bob.token, "Draw a cat #dailychallenge")
        val main = mainTabsOf("ann_challenge")
        val text = { main.findViewById<TextView>(R.id.daily_challenge_text)?.text?.toString() }
        idleUntil { text() == "Draw a cat #dailychallenge" }

        main.findViewById<TextView>(R.id.daily_challenge_button).performClick()
        val detail = next(main, FeedItemActivity::class.java)
        assertEquals(challenge, detail.feedItemId)
        idleUntil { "Draw a cat #dailychallenge" in viewTexts(detail.window.decorView) }
    }

    @Test
    fun pullingTheFeedBringsNewPostsAndScrollingDownTheNextPage() {
        val bob = server.signUp("bob_pages")
        // One a millisecond apart, so that the stand-in's newest-first order is theirs.
        (1..12).forEach { server.post(bob.id, bob.token, "page post $it"); Thread.sleep(2) }
        val main = mainTabsOf("ann_pages", bob.id)
        idleUntil { "page post 12" in shownTexts(main.window.decorView) }

        // Pulled down, the feed is loaded anew with the post made since.
        server.post(bob.id, bob.token, "a newer post")
        val feed = main.findViewById<android.view.View>(R.id.feed_view)
        val refresh = feed.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idleUntil { "a newer post" in shownTexts(main.window.decorView) }

        // Scrolled to its end, the feed's next page follows the first (a page is ten posts).
        val list = feed.findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { list.scrollBy(0, 100); "page post 1" in shownTexts(list) }
    }

    @Test
    fun aPullWhileTheStandInIsDownShowsTheErrorBannerAndTheNextPullLoadsTheFeed() {
        val bob = server.signUp("bob_retry")
        server.post(bob.id, bob.token, "before the outage")
        val main = mainTabsOf("ann_retry", bob.id)
        idleUntil { "before the outage" in shownTexts(main.window.decorView) }
        val feed = main.findViewById<android.view.View>(R.id.feed_view)
        val banner = feed.findViewById<android.view.View>(R.id.error_banner)
        val pull = { ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(feed.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh), "mListener").onRefresh() }
        assertEquals(android.view.View.GONE, banner.visibility)

        val port = java.net.URI(server.backend.url).port
        server.backend.close()
        try {
            pull()
            idleUntil { banner.visibility == android.view.View.VISIBLE }
        } finally {
            server.backend.start(port)
        }
        server.post(bob.id, bob.token, "after the outage")
        pull()
        idleUntil { "after the outage" in shownTexts(main.window.decorView) }
        assertEquals(android.view.View.GONE, banner.visibility)
    }
}
