package app.core

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import com.jalromex.popjam.JCApp
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil

/**
 * The app's session as its analytics report it: started when the app comes to the screen (the
 * launcher, the first screen started) and ended, with its length, when the app leaves it; a session
 * that an earlier run left open (it ended on the screen) is ended at the next start, which starts its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class AppSessionFromMainTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private fun sessionEvents() = server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
        .filter { it["name"]!!.jsonPrimitive.content.endsWith("_session") }

    private fun names() = sessionEvents().map { it["name"]!!.jsonPrimitive.content }

    @Test
    fun theSessionStartsWithTheAppsFirstScreenAndLeavingEndsItWithItsLength() {
        val opened = System.currentTimeMillis()
        SignedInStart.signIn(server, "ann_away")
        val main = SignedInStart.openMainTabs()
        SignedInStart.leaveAndReturn(main.application)
        val seconds = (System.currentTimeMillis() - opened) / 1000

        // (An end that comes before any start is an earlier test's, whose screens this start stops.)
        idleUntil { names().let { it.lastIndexOf("end_session") > it.indexOf("start_session") && "start_session" in it } }
        val names = names()
        val ended = sessionEvents().last { it["name"]!!.jsonPrimitive.content == "end_session" }["data"]!!.jsonObject
        assertEquals("start_session", names.getOrNull(names.lastIndexOf("end_session") - 1))
        assertTrue(ended["sessionLength"]!!.jsonPrimitive.long in 0..seconds)
        assertEquals("true", ended["isTerminated"]!!.jsonPrimitive.content)
    }

    @Test
    fun aSessionLeftOpenByAnEarlierRunEndsAtTheNextStartWhichStartsItsOwn() {
        // An earlier run ended on the screen (its process gone, as after a crash): it left its
        // session's start and its coming to the screen stored, an hour ago.
        val hourAgo = System.currentTimeMillis() - 60 * 60 * 1000L
        ApplicationProvider.getApplicationContext<JCApp>().getSharedPreferences("POPJAM_DB", Context.MODE_PRIVATE).edit()
            .putLong("SESSION_START_TIMESTAMP", hourAgo).putLong("SESSION_PAUSE_TIMESTAMP", hourAgo).commit()
        SignedInStart.signIn(server, "ann_again")
        SignedInStart.openMainTabs()

        // That session ends, not left (isTerminated false), with the hour since its start; then this one starts.
        val left = { sessionEvents().indexOfFirst { it["data"]?.jsonObject?.get("isTerminated")?.jsonPrimitive?.content == "false" } }
        idleUntil { left() >= 0 && "start_session" in names().drop(left() + 1) }
        assertTrue(sessionEvents()[left()]["data"]!!.jsonObject["sessionLength"]!!.jsonPrimitive.long >= 60 * 60)
    }
}
