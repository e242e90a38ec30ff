package com.evnofen.feature.gwm

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.BackendRule
import com.evnofen.feature.gwm.views.TextItemView
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.allViews
import testing.viewTexts

/**
 * An event's About text longer than the 100 characters shown folded ends in "See more", which
 * unfolds it, also when the text's own words begin with "See more".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class EventAboutToggleFromTabsTest {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private var shift = 0L
        /** Its clock is set back while the host signs up, so that the host may create a group. */
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + shift }))
        private val ABOUT = "See more of us at the jam club. " + "We play every night. ".repeat(5)
    }

    @Test
    fun theFoldedAboutTextsSeeMoreUnfoldsIt() {
        val backend = server.backend
        shift = -2 * DAY
        backend.call("POST", "users", body = buildJsonObject { put("username", "host_2"); put("password", "secret") })
        shift = 0
        val login = backend.call("POST", "users/login", body = buildJsonObject { put("username", "host_2"); put("password", "secret") }).jsonObject
        val token = login["sessionToken"]!!.jsonPrimitive.content
        val group = backend.call("POST", "communities", token, buildJsonObject { put("name", "jamclub"); put("category", "music") })
            .jsonObject["id"]!!.jsonPrimitive.content
        backend.call("POST", "users/${login["userId"]!!.jsonPrimitive.content}/postToFeed", token, buildJsonObject {
            put("title", "Jam night"); put("text", ABOUT); put("communityId", group); put("gameName", "Roblox")
            put("eventTimestamp", (System.currentTimeMillis() + DAY).toString())
        })
        SignedInStart.signIn(server, "ula_1")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_events).performClick()
        idleUntil { "Coming up: Roblox" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.image_view).performClick()
        val detail = next(main, JWMEventDetailActivity::class.java)
        idleUntil { "23:" in viewTexts(detail.window.decorView) }
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        // The About text as the detail's list shows it (below the event's post), scrolled to.
        fun about(): TextView? = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            ShadowLooper.idleMainLooper()
            (list.layoutManager!!.findViewByPosition(position) as? TextItemView)?.let { row ->
                allViews(row).filterIsInstance<TextView>().firstOrNull { it.text.startsWith("See more of us") }
            }
        }
        idleUntil { about()?.text?.endsWith("... See more") == true }
        // The closing "See more" is the link that unfolds the text.
        val folded = about()!!
        val text = folded.text as Spanned
        text.getSpans(text.length - 1, text.length, ClickableSpan::class.java).single().onClick(folded)
        idleUntil { about()?.text.toString() == ABOUT + "\nSee less" }
    }
}
