package app.core

import androidx.appcompat.app.AppCompatDelegate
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
 * launcher, the first screen started) and ended, with its length, when the app leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class AppSessionFromMainTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private fun sessionEvents() = server.backend.events().flatMap { it.jsonObject["events"]!!.jsonArray }.map { it.jsonObject }
        .filter { it["name"]!!.jsonPrimitive.content.endsWith("_session") }

    @Test
    fun theSessionStartsWithTheAppsFirstScreenAndLeavingEndsItWithItsLength() {
        val opened = System.currentTimeMillis()
        SignedInStart.signIn(server, "ann_away")
        val main = SignedInStart.openMainTabs()
        SignedInStart.leaveAndReturn(main.application)
        val seconds = (System.currentTimeMillis() - opened) / 1000

        idleUntil { sessionEvents().any { it["name"]!!.jsonPrimitive.content == "end_session" } }
        val names = sessionEvents().map { it["name"]!!.jsonPrimitive.content }
        val ended = sessionEvents().last { it["name"]!!.jsonPrimitive.content == "end_session" }["data"]!!.jsonObject
        assertEquals("start_session", names.getOrNull(names.lastIndexOf("end_session") - 1))
        assertTrue(ended["sessionLength"]!!.jsonPrimitive.long in 0..seconds)
        assertEquals("true", ended["isTerminated"]!!.jsonPrimitive.content)
    }
}
