package com.evnofen.features.feed.rejam

import android.content.ComponentName
import android.view.View
import android.widget.EditText
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import androidx.test.core.app.ApplicationProvider
import app.attrs.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.shownTexts
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * Reposting from the home feed, under the program's own start: a followed user's post shows in the
 * home feed; its rejam button opens the repost input, whose text goes to the stand-in as a rejam.
 * The navigator's cooldown dialog is a dialog screen of the manifest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class RejamFromHomeFeedTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private fun account(name: String) = server.backend.call("POST", "users", body = buildJsonObject { put("username", name); put("password", "secret") })
        .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }

    @Test
    fun aFollowedUsersPostRejammedFromTheHomeFeedShowsThere() {
        val (catId, catToken) = account("cat_3")
        server.backend.call("POST", "users/$catId/postToFeed", catToken, buildJsonObject { put("text", "cat's drawing"); put("containsPhoto", false) })
        val (danId, danToken) = account("dan_4")
        server.backend.call("POST", "users/$danId/followUser", danToken, buildJsonObject { put("userId", catId) })
        val app = ApplicationProvider.getApplicationContext<JCApp>()
        runBlocking { (app.generatedComponent() as AppComponent).sessionRepository.login("dan_4", "secret") }
        val main = SignedInStart.openMainTabs()
        idleUntil { "cat's drawing" in shownTexts(main.window.decorView) }

        main.findViewById<View>(R.id.feed_item_rejam_button).performClick()
        val input = next(main, RejamInputActivity::class.java)
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("look at this")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        // The stand-in's answer closes the input and puts the rejam, over the post, in the home feed.
        idleUntil { input.isFinishing }
        idleUntil { "look at this" in shownTexts(main.window.decorView) }
        val texts = shownTexts(main.window.decorView)
        assertEquals(listOf("You rejammed", "look at this", "cat_3", "cat's drawing"), texts.subList(texts.indexOf("You rejammed"), texts.indexOf("You rejammed") + 4))
    }

    @Test
    fun theNavigatorsCooldownDialogOpensAsADialogAndItsButtonClosesIt() {
        SignedInStart.signIn(server, "eve_5")
        val main = SignedInStart.openMainTabs()
        val screen = ComponentName(main, RejamCooldownDialogActivity::class.java)
        assertEquals(androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog, main.packageManager.getActivityInfo(screen, 0).theme)

        main.navigationCoordinator.openRejamCooldownDialog(main)
        val dialog = next(main, RejamCooldownDialogActivity::class.java)
        dialog.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(dialog.isFinishing)
    }
}
