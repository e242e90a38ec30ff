package com.evnofen.feature.gwm

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.BackendRule
import com.evnofen.feature.gwm.views.TextItemView
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.find
import testing.shownTexts
import testing.viewTexts

/**
 * A game's link in an event's About text, as the program joins it (the events tab's event, its
 * detail, the link's tap): the link asks first and hands itself to the game's app when that is
 * installed; otherwise it says the game is not installed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class GameLinksFromEventsTest {

    companion object {
        private const val DAY = 24 * 60 * 60 * 1000L
        private var shift = 0L
        /** Its clock can be set back, so that the host's account is old enough to create a group. */
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() + shift }))
        private var hosted = false
        private const val ABOUT = "Play with us: roblox://placeId=1818"
    }

    /** A host (made two days ago), its group, and a Roblox event in it tomorrow with a game link in its About text. */
    private fun hostEvent() {
        if (hosted) return
        val backend = server.backend
        val login = buildJsonObject { put("username", "host_1"); put("password", "secret") }
        shift = -2 * DAY
        backend.call("POST", "users", body = login)
        shift = 0
        val session = backend.call("POST", "users/login", body = login).jsonObject
        val token = session["sessionToken"]!!.jsonPrimitive.content
        val group = backend.call("POST", "communities", token, buildJsonObject { put("name", "jamclub"); put("category", "music") })
            .jsonObject["id"]!!.jsonPrimitive.content
        backend.call("POST", "users/${session["userId"]!!.jsonPrimitive.content}/postToFeed", token, buildJsonObject {
            put("title", "Jam night"); put("text", ABOUT); put("communityId", group); put("gameName", "Roblox")
            put("eventTimestamp", (System.currentTimeMillis() + DAY).toString())
        })
        hosted = true
    }

    /** Opens the event from the events tab and taps the game link in its About text. */
    private fun tapTheGameLink(viewer: String): JWMEventDetailActivity {
        hostEvent()
        SignedInStart.signIn(server, viewer)
        val main: MainTabsActivity = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_events).performClick()
        idleUntil { "Coming up: Roblox" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.image_view).performClick()
        val detail = next(main, JWMEventDetailActivity::class.java)
        var about: TextView? = null
        idleUntil {
            val list = detail.findViewById<RecyclerView>(R.id.recycler_view) ?: return@idleUntil false
            about = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                ShadowLooper.idleMainLooper()
                (list.layoutManager!!.findViewByPosition(position) as? TextItemView)?.let { find(it, ABOUT) } as? TextView
            }
            about != null
        }
        val text = about!!.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(about!!)
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return detail
    }

    @Test
    fun aGameLinkOpensTheInstalledGameOnceConfirmed() {
        // The game's app, with its launcher activity.
        val game = ComponentName("com.roblox.client", "com.roblox.client.startup.ActivitySplash")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = game.packageName })
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val detail = tapTheGameLink("ann_1")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        val started = generateSequence { shadowOf(detail).nextStartedActivity }.toList()
        // The game gets the link itself (lower-cased), in a task of its own.
        assertTrue(started.any {
            it.component == game && it.action == Intent.ACTION_VIEW && it.dataString == "roblox://placeid=1818" &&
                it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0
        })
    }

    @Test
    fun aGameLinkSaysWhenTheGameIsNotInstalled() {
        tapTheGameLink("bob_1")
        assertEquals(true, "Roblox is not installed on this device." in shownTexts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
