package com.evnofen.feature.gwm

import android.os.Looper
import android.view.View
import backend.Backend
import backend.BackendRule
import com.evnofen.common.views.views.text.view.JWMEventCountDownTextView
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.allViews

/**
 * The events tab's card of an event that has begun: in place of its countdown it says the event is
 * on, also once the countdown of an event that begins while the tab shows runs out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class LiveEventFromTabsTest {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private var shift = 0L
        /** Its clock can be set back, so that the host's account is old enough to create a group. */
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + shift }))
    }

    private val backend get() = server.backend

    private fun login(name: String) = backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") }).jsonObject

    @Test
    fun aStartedEventsCardSaysItIsLive() {
        shift = -2 * DAY
        backend.call("POST", "users", body = buildJsonObject { put("username", "host_3"); put("password", "secret") })
        shift = 0
        val host = login("host_3")
        val token = host["sessionToken"]!!.jsonPrimitive.content
        val group = backend.call("POST", "communities", token, buildJsonObject { put("name", "liveclub"); put("category", "music") })
            .jsonObject["id"]!!.jsonPrimitive.content
        backend.call("POST", "users/${host["userId"]!!.jsonPrimitive.content}/postToFeed", token, buildJsonObject {
            put("title", "Play night"); put("text", "Come and play"); put("communityId", group)
            put("gameName", "Roblox"); put("gameType", "roblox"); put("eventTimestamp", (System.currentTimeMillis() - 10 * 60 * 1000L).toString())
        })
        backend.call("POST", "users/${host["userId"]!!.jsonPrimitive.content}/postToFeed", token, buildJsonObject {
            put("title", "Jam soon"); put("text", "Starting shortly"); put("communityId", group)
            put("gameName", "Roblox"); put("gameType", "roblox"); put("eventTimestamp", (System.currentTimeMillis() + 2 * 60 * 1000L).toString())
        })
        SignedInStart.signIn(server, "ann_3")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_events).performClick()
        idleUntil { allViews(main.window.decorView).filterIsInstance<JWMEventCountDownTextView>().any { it.text.toString() == "Live now" } }
        // The other event's cards count down to its start (two minutes on); once their countdown has run out, they say it is on.
        val counting = allViews(main.window.decorView).filterIsInstance<JWMEventCountDownTextView>().filter { it.text.startsWith("Starts in") }
        assertTrue(counting.isNotEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(List(counting.size) { "Live now" }, counting.map { it.text.toString() })
    }
}
