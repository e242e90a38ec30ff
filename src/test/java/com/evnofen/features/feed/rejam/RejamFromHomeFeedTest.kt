package com.evnofen.features.feed.rejam

import android.content.ComponentName
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.byId
import testing.row
import testing.shownTexts
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * Reposting from the home feed, under the program's own start: a followed user's post shows in the
 * home feed; its rejam button opens the repost input, whose text goes to the stand-in as a rejam (a
 * name picked there from its suggestions is alerted of the mention).
 * The rejammed post counts the rejam; another rejam within the cooldown (a follow made before
 * included) opens the cooldown dialog, a dialog screen of the manifest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class RejamFromHomeFeedTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private fun account(name: String, path: String = "users") = server.backend.call("POST", path, body = buildJsonObject { put("username", name); put("password", "secret") })
        .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }

    /** [dan] signed in, following [cat], whose post [text] his home feed shows: the main tabs, the rejam input its rejam button opens, and [dan]'s id. */
    private fun rejamInputOnAFollowedPost(cat: String, text: String, dan: String): Triple<MainTabsActivity, RejamInputActivity, String> {
        val (catId, catToken) = account(cat)
        server.backend.call("POST", "users/$catId/postToFeed", catToken, buildJsonObject { put("text", text); put("containsPhoto", false) })
        SignedInStart.signIn(server, dan)
        val (danId, danToken) = account(dan, "users/login")
        server.backend.call("POST", "users/$danId/followUser", danToken, buildJsonObject { put("userId", catId) })
        val main = SignedInStart.openMainTabs()
        idleUntil { text in shownTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_rejam_button).performClick()
        return Triple(main, next(main, RejamInputActivity::class.java), danId)
    }

    @Test
    fun aFollowedUsersPostRejammedFromTheHomeFeedShowsThere() {
        val (main, input) = rejamInputOnAFollowedPost("cat_3", "cat's drawing", "dan_4")
        // The friend suggestions stand below the text input, not over it.
        idleUntil { input.findViewById<View>(R.id.text_input).height > 0 }
        assertTrue(input.findViewById<View>(R.id.text_input).bottom <= input.findViewById<View>(R.id.friends_list).top)
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("look at this")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        // The stand-in's answer closes the input and puts the rejam, over the post, in the home feed.
        idleUntil { input.isFinishing }
        idleUntil { "look at this" in shownTexts(main.window.decorView) }
        // (each row's time, such as "1s", left out)
        val texts = shownTexts(main.window.decorView).filterNot { Regex("-?\\d+[smhd]").matches(it) }
        assertEquals(listOf("You rejammed", "look at this", "cat_3", "cat's drawing"), texts.subList(texts.indexOf("You rejammed"), texts.indexOf("You rejammed") + 4))
    }

    @Test
    fun aNamePickedFromTheSuggestionsInARejamsTextIsAlertedAsMentioned() {
        val (eveId, eveToken) = account("eve_8")
        val (_, input, danId) = rejamInputOnAFollowedPost("cat_8", "cat's picture", "dan_8")
        val text = input.findViewById<EditText>(R.id.text_input_edit_text)
        // A typed @name offers its users once the field is left (its typing trigger); a tapped row fills it in.
        text.requestFocus()
        text.setText("for @eve_")
        text.setSelection(text.text.length)
        text.clearFocus()
        val list = input.findViewById<View>(R.id.friends_list).findViewById<RecyclerView>(R.id.friends_recycler_view)
        idleUntil { "eve_8" in shownTexts(list) }
        row(list, "eve_8").performClick()
        idleUntil { text.text.toString().trim() == "for @eve_8" }
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        idleUntil { input.isFinishing }
        // The mentioned user is alerted of the rejam, a post that names them.
        val alerts = server.backend.call("GET", "users/$eveId/alerts", eveToken).jsonObject["alerts"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("userMentionedYouInPost" to danId), alerts.map { it["name"]!!.jsonPrimitive.content to it["data"]!!.jsonObject["userId"]!!.jsonPrimitive.content })
    }

    @Test
    @Config(qualifiers = "h3000dp") // a screen tall enough for the three photo rows
    fun aRejamCountsOneOnThePhotoAndTheNextRejamWithinTheCooldownOpensItsDialog() {
        val (catId, catToken) = account("cat_6")
        val png = SignedInStart.starPng
        val photo = { text: String -> server.backend.call("POST", "users/$catId/postToFeed", catToken, buildJsonObject {
            put("text", text); put("containsPhoto", true); put("imageData", png) }).jsonObject["feedItem"]!!.jsonObject["id"]!!.jsonPrimitive.content }
        val first = photo("first drawing")
        Thread.sleep(2)
        photo("second drawing")
        server.backend.call("POST", "users/$catId/likeFeedItem", catToken, buildJsonObject { put("feedItemId", first); put("value", true) })
        SignedInStart.signIn(server, "dan_6")
        val (danId, danToken) = account("dan_6", "users/login")
        server.backend.call("POST", "users/$danId/followUser", danToken, buildJsonObject { put("userId", catId) })
        val (eveId, _) = account("eve_6")
        val main = SignedInStart.openMainTabs()
        idleUntil { shownTexts(main.window.decorView).containsAll(listOf("first drawing", "second drawing")) }
        // A follow made in the app first (it moves dan's own following count) leaves the cooldown in force.
        main.navigationCoordinator.openProfile(main, eveId)
        val follow = next(main, ProfileActivity::class.java).findViewById<TextView>(R.id.follow_button)
        idleUntil { follow.text.toString() == "Follow" }
        follow.performClick()
        idleUntil { follow.text.toString() == "Following" }

        row(main.window.decorView, "first drawing").findViewById<View>(R.id.feed_item_rejam_button).performClick()
        val input = next(main, RejamInputActivity::class.java)
        input.findViewById<EditText>(R.id.text_input_edit_text).setText("again")
        input.findViewById<View>(R.id.text_input_submit_icon).performClick()
        idleUntil { input.isFinishing && "again" in shownTexts(main.window.decorView) }
        // The liked photo counts its one rejam (in the rejam's row and its own), not its like and the rejam.
        val counts = byId(main.window.decorView, R.id.feed_item_rejam_button).map { (it as TextView).text.toString() }
        assertEquals(listOf("1", "0", "1"), counts)

        row(main.window.decorView, "second drawing").findViewById<View>(R.id.feed_item_rejam_button).performClick()
        val dialog = next(main, RejamCooldownDialogActivity::class.java)
        // The dialog counts down the cooldown's hours, minutes and seconds above its OK button: the
        // time above its unit labels, which stand side by side.
        val (time, hours, mins, secs) = listOf(R.id.timer_text, R.id.hours_label, R.id.minutes_label, R.id.seconds_label).map { dialog.findViewById<TextView>(it) }
        idleUntil { Regex("05:59:\\d\\d").matches(time.text) && dialog.findViewById<View>(R.id.ok_button).height > 0 }
        assertTrue(dialog.findViewById<View>(R.id.countdown_timer).bottom <= dialog.findViewById<View>(R.id.ok_button).top)
        assertTrue(listOf(hours, mins, secs).all { time.bottom <= it.top } && hours.right <= mins.left && mins.right <= secs.left)
    }

    @Test
    fun theNavigatorsCooldownDialogOpensAsADialogAndItsButtonClosesIt() {
        SignedInStart.signIn(server, "eve_5")
        val main = SignedInStart.openMainTabs()
        val screen = ComponentName(main, RejamCooldownDialogActivity::class.java)
        assertEquals(R.style.DialogScreen, main.packageManager.getActivityInfo(screen, 0).theme)

        main.navigationCoordinator.openRejamCooldownDialog(main)
        val dialog = next(main, RejamCooldownDialogActivity::class.java)
        dialog.findViewById<View>(R.id.ok_button).performClick()
        assertTrue(dialog.isFinishing)
    }
}
