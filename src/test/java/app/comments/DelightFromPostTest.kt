package app.comments

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import backend.BackendRule
import com.evnofen.feature.feeditem.FeedItemActivity
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.FlagFile
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * A comment with a delight word ("happy birthday", one of the stand-in's delight words) sent from a
 * post screen opened from the home feed shows the delight dialog while the run's flag file turns
 * `is-text-delight-enabled` on, and none while the file is empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class DelightFromPostTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @get:Rule val flags = FlagFile()

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aDelightWordInACommentShowsTheDelightDialogWithItsFlagOn() {
        val bob = server.signUp("bob_delight")
        server.post(bob.id, bob.token, "my birthday")
        SignedInStart.signIn(server, "ann_delight")
        val (id, token) = server.session("ann_delight")
        server.backend.call("POST", "users/$id/followUser", token, buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "my birthday" in viewTexts(main.window.decorView) }

        /** Opens the post, sends "happy birthday" from its comment input and leaves: was the delight dialog shown? */
        fun delightShown(): Boolean {
            main.findViewById<View>(R.id.feed_item_comment_button).performClick()
            val detail = next(main, FeedItemActivity::class.java)
            val input = detail.findViewById<View>(R.id.feed_item_detail_comment_input_view)
            input.findViewById<EditText>(R.id.edit_text).apply { requestFocus(); setText("happy birthday") }
            val send = input.findViewById<View>(R.id.submit_button_icon)
            idleUntil { send.isEnabled }
            send.performClick()
            detail.supportFragmentManager.executePendingTransactions()
            val dialog = detail.supportFragmentManager.findFragmentByTag("PelneTroAnimationDialogFragment") as DialogFragment?
            return (dialog?.dialog?.isShowing == true).also { detail.finish() }
        }
        assertFalse(delightShown())
        flags.set("""{"is-text-delight-enabled": true}""")
        assertTrue(delightShown())
    }
}
