package app.feed8

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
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
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.shownTexts
import testing.viewTexts

/**
 * The home feed's rows past its ad (FeedAdapter, FeedItemViewHolder): the ad's row hides its
 * header, and a post's row scrolled in on the ad's recycled holder shows its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FeedRowsPastTheAdFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun everyPostRowScrolledInAfterTheAdShowsItsHeader() {
        val sponsor = server.signUp("sponsor")
        server.post(sponsor.id, sponsor.token, "our new game")
        val bob = server.signUp("bob_rows")
        (1..12).forEach { server.post(bob.id, bob.token, "row post $it"); Thread.sleep(2) }
        SignedInStart.signIn(server, "ann_rows")
        val ann = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_rows"); put("password", "secret") }).jsonObject
        server.backend.call("POST", "users/${ann["userId"]!!.jsonPrimitive.content}/followUser", ann["sessionToken"]!!.jsonPrimitive.content,
            buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        val list = main.findViewById<View>(R.id.feed_view).findViewById<RecyclerView>(R.id.recycler_view)
        idleUntil { "our new game" in viewTexts(list) }

        // Scrolled to its end, each post row on screen shows its header.
        val headless = mutableSetOf<String>()
        idleUntil {
            list.scrollBy(0, 100)
            (0 until list.childCount).map { list.getChildAt(it) }.forEach { row ->
                val header = row.findViewById<View>(R.id.feed_item_header) ?: return@forEach
                if (header.visibility != View.VISIBLE) headless += viewTexts(row).filter { it.startsWith("row post") }
            }
            "row post 1" in shownTexts(list)
        }
        assertEquals(emptySet<String>(), headless)
    }
}
