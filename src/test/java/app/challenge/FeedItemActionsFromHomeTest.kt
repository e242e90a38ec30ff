/*
 * Runs the signed-in app against one BackendRule server shared by the whole class. The backend is
 * seeded through its own calls, the app is started signed in, and each post's options screen is
 * opened from the live home feed. The result is checked on both sides: in the texts the app shows
 * and in what the backend then reports.
 */
package app.challenge

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.common.features.feed.options.FeedItemActionsDialogActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.allViews
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.shownTexts

/**
 * A post's actions, opened from its more-options button in the home feed: another's post is
 * reported to the stand-in, the user's own post is deleted there and leaves the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class FeedItemActionsFromHomeTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    /** The more-options button of the feed row that shows [text]. */
    private fun moreOptionsOf(root: View, text: String): View {
        // Starts at the first TextView whose text matches exactly and climbs parent by parent
        // until the view contains the more-options button, so the button found belongs to that
        // row.
        var view: View = allViews(root).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (view.findViewById<View>(R.id.feed_item_more_options) == null) view = view.parent as View
        return view.findViewById(R.id.feed_item_more_options)
    }

    @Test
    fun anothersPostIsReportedAndTheUsersOwnPostIsDeleted() {
        val bob = server.signUp("bob_actions")
        val bobsPost = server.post(bob.id, bob.token, "bob's post")
        SignedInStart.signIn(server, "ann_actions")
        // Ann is already signed in within the app; this extra login gives her id and session token
        // for the seeding calls below.
        val (annId, annToken) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_actions"); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }
        // Ann follows Bob before the feed opens, and both posts are then awaited in her home feed.
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val annsPost = server.post(annId, annToken, "ann's post")
        val main = SignedInStart.openMainTabs()
        idleUntil { shownTexts(main.window.decorView).containsAll(listOf("bob's post", "ann's post")) }

        moreOptionsOf(main.window.decorView, "bob's post").performClick()
        val report = next(main, FeedItemActionsDialogActivity::class.java)
        // The dialog-style screen shows its options under no window title (it read the app's name).
        assertEquals(listOf("Report"), shownTexts(report.window.decorView))
        // On another user's post the delete option is hidden.
        assertEquals(View.GONE, report.findViewById<View>(R.id.deleteButton).visibility)
        report.findViewById<View>(R.id.reportButton).performClick()
        SignedInStart.confirmDialog()
        // Waits until the backend lists Ann as the only reporter of Bob's post.
        idleUntil { server.backend.reports(bobsPost) == listOf(annId) }

        moreOptionsOf(main.window.decorView, "ann's post").performClick()
        val delete = next(main, FeedItemActionsDialogActivity::class.java)
        assertEquals(View.GONE, delete.findViewById<View>(R.id.reportButton).visibility)
        delete.findViewById<View>(R.id.deleteButton).performClick()
        SignedInStart.confirmDialog()
        // The post counts as deleted once fetching it from the backend fails.
        idleUntil { runCatching { server.backend.call("GET", "feedItems/$annsPost", annToken) }.isFailure }
        idleUntil { "ann's post" !in shownTexts(main.window.decorView) }
        // Bob's post is still shown after Ann's post leaves the feed.
        assertTrue("bob's post" in shownTexts(main.window.decorView))
    }
}
