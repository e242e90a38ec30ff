package com.evnofen.feature.alerts

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import enums.NavigationTab
import kotlinx.serialization.json.buildJsonObject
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
import testing.shownTexts

/**
 * The alerts inbox, followed from the main tabs under the program's own start against the stand-in:
 * another user's like, follow and comment show as the search bar's alert count; its bell opens the
 * alerts screen, which lists them, clears the badge and takes newer alerts on refresh; back on the
 * tabs, the badge counts the alerts that came after.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class AlertsFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** A session on the stand-in for [name] (signed up if new): its user id and token. */
    private fun session(name: String): Pair<String, String> {
        runCatching { server.backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", "secret") }) }
        val s = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject
        return s["userId"]!!.jsonPrimitive.content to s["sessionToken"]!!.jsonPrimitive.content
    }

    @Test
    fun othersLikesFollowsAndCommentsShowInTheBadgeAndTheAlertsScreen() {
        SignedInStart.signIn(server, "ann_a")
        val (annId, annToken) = session("ann_a")
        val post = server.backend.call("POST", "users/$annId/postToFeed", annToken, buildJsonObject { put("text", "my post") })
            .jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content
        val (bobId, bobToken) = session("bob_a")
        server.backend.call("POST", "users/$bobId/likeFeedItem", bobToken, buildJsonObject { put("feedItemId", post); put("value", true) })
        server.backend.call("POST", "users/$bobId/followUser", bobToken, buildJsonObject { put("userId", annId); put("value", true) })
        server.backend.call("POST", "users/$bobId/comment", bobToken, buildJsonObject { put("feedItemId", post); put("text", "nice") })

        val main = SignedInStart.openMainTabs(NavigationTab.DISCOVER)
        val bar = main.findViewById<View>(R.id.search_bar)
        val badge = bar.findViewById<TextView>(R.id.badge_view)
        idleUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "3" }

        bar.findViewById<View>(R.id.search_icon).performClick()
        // The tap clears the badge and opens the inbox.
        assertTrue(badge.visibility != View.VISIBLE)
        var started: Intent? = null
        idleUntil { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        assertEquals(AlertsActivity::class.java.name, started!!.component?.className)
        val screen = Robolectric.buildActivity(AlertsActivity::class.java, started).setup()
        val alerts = screen.get()
        val list = alerts.findViewById<RecyclerView>(R.id.recycler_view)
        fun rows(): List<String> {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 4000)
            return shownTexts(list)
        }
        idleUntil {
            list.adapter?.itemCount == 3 &&
                rows().containsAll(listOf("replied to your post", "followed you", "liked your post")) &&
                rows().count { it == "bob_a" } == 3
        }

        // Pulled to refresh, the list takes a newer alert.
        val (carlId, carlToken) = session("carl_a")
        server.backend.call("POST", "users/$carlId/followUser", carlToken, buildJsonObject { put("userId", annId); put("value", true) })
        // A finger drags the list down from its top: its pull-to-refresh layout takes the pull (its
        // spinner shows) and, once the spinner settles (on a drawn frame, which Robolectric doesn't
        // make), its listener asks for the alerts again.
        val refresh = alerts.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0, MotionEvent.ACTION_MOVE to 150, MotionEvent.ACTION_MOVE to 300, MotionEvent.ACTION_UP to 300))
            alerts.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + 20f, at[1] + 20f + dy * alerts.resources.displayMetrics.density, 0))
        assertTrue(refresh.isRefreshing)
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(refresh, "mListener").onRefresh()
        idleUntil { list.adapter?.itemCount == 4 && "carl_a" in rows() }

        // Back to the tabs, the screen goes away; the newest alert seen is stored: the tabs, come
        // back to, count only what came after it.
        screen.pause().stop().destroy()
        val (danId, danToken) = session("dan_a")
        server.backend.call("POST", "users/$danId/followUser", danToken, buildJsonObject { put("userId", annId); put("value", true) })
        SignedInStart.leaveAndReturn(main.application)
        idleUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
    }
}
