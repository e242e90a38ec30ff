package app.secretcode

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.allViews

/**
 * A post whose text holds code words of the assets secretColours.json ("unicorn") and
 * secretFonts.json ("typewriter") shows in the home feed without them (a code word is read, and taken out, with
 * a comma or period after it), on the code's colour and in its font.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class SecretCodeFromHomeFeedTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aPostWithCodeWordsShowsWithoutThemInTheCodesColourAndFont() {
        val bob = server.signUp("bob_secret")
        server.post(bob.id, bob.token, "my Unicorn, typewriter post")
        SignedInStart.signIn(server, "ann_secret")
        val session = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_secret"); put("password", "secret") }).jsonObject
        server.backend.call("POST", "users/${session["userId"]!!.jsonPrimitive.content}/followUser", session["sessionToken"]!!.jsonPrimitive.content,
            buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        val message = { allViews(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == R.id.chat_message } }
        idleUntil { message()?.text?.toString() == "my post" }

        val shown = message()!!
        assertEquals(Color.parseColor("#FF00FF"), (shown.background as GradientDrawable).color!!.defaultColor)
        assertNotEquals(Typeface.DEFAULT, shown.typeface)
    }
}
