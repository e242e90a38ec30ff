package com.evnofen.feature.settings

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import backend.BackendRule
import com.evnofen.common.features.daldelio.settings.DaldeLioSettingsActivity
import com.evnofen.common.features.parentemail.add.JWMParentEmailActivity
import com.evnofen.common.features.parentemail.success.ParentEmailSuccessActivity
import com.evnofen.feature.profile.ProfileFragment
import com.evnofen.feature.settings.email.ParentEmailActivity
import com.evnofen.feature.settings.settings.SettingsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evnofen.feature.profile.session
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.FlagFile
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.pressKeyboardAction
import testing.viewTexts

/**
 * What settings (opened from the profile tab under the program's own start) reaches beyond its
 * links, theme, bio and password: the game usernames entry (with a parent's permission, the name is
 * saved; without a parent's email, it asks for one and shows its success screen; with one on record, it
 * asks that parent for the game's permission), the parent's email
 * (with one on record, the parental button's notice links to the parents' page) and the notifications
 * switch's label; and a permission granted while the app is away, which the app fetches on its return
 * (the background timeout's listener), so that the game usernames open its field. With the flag
 * `minecraft-jams-enabled` on, the game usernames show the Minecraft row, whose name is saved too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class SettingsEntriesFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private val backend get() = server.backend

    @get:Rule val flags = FlagFile()

    /** The stand-in's session of [name]: its user id and token. */
    /** Opens the main tabs of signed-in [name], the profile tab and its edit button: the settings screen. */
    private fun openSettings(name: String): SettingsActivity {
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()
        var profile: View? = null
        idleUntil {
            profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
            profile?.findViewById<TextView>(R.id.title_text_id)?.text?.toString() == name
        }
        profile!!.findViewById<View>(R.id.edit_button).performClick()
        return next(main, SettingsActivity::class.java)
    }

    /** Taps the settings' game usernames entry. */
    private fun openGameUsernames(settings: SettingsActivity): DaldeLioSettingsActivity {
        val entry = settings.findViewById<View>(R.id.daldeLioPanel).findViewById<TextView>(R.id.imageButtonIcon)
        assertEquals("Game usernames", entry.text.toString())
        idleUntil { entry.hasOnClickListeners() }
        entry.performClick()
        return next(settings, DaldeLioSettingsActivity::class.java)
    }

    @Test
    fun aGameUsernameEnteredFromSettingsIsSavedToTheUsersStore() {
        // A parent has granted the Roblox username on the stand-in.
        SignedInStart.signIn(server, "gus_s")
        val (id, token) = server.session("gus_s")
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        val games = openGameUsernames(openSettings("gus_s"))

        // The parent-permission check opens the Roblox field.
        idleUntil { games.findViewById<View>(R.id.robloxLayout).visibility == View.VISIBLE }
        // A name outside the Roblox rule's characters is told so, not reported as not found.
        val roblox = games.findViewById<EditText>(R.id.robloxInput)
        roblox.setText("gus builder!")
        val error = games.findViewById<TextView>(R.id.cardTitleText)
        idleUntil { error.text.toString() == "Roblox username: use only letters, numbers and underscores." }
        roblox.setText("gus_builder")
        val save = games.findViewById<View>(R.id.button)
        idleUntil { save.isEnabled }
        save.performClick()

        // Saved under the game's key; the screen hands success back to settings.
        idleUntil { games.isFinishing }
        assertEquals(JsonPrimitive("gus_builder"), backend.call("GET", "users/$id/kv", token).jsonObject["values"]!!.jsonObject["RobloxID"])
        assertEquals(Activity.RESULT_OK, shadowOf(games).resultCode)
        assertTrue(shadowOf(games).resultIntent.getBooleanExtra("GameUsernamesEntryActivitySubmitSuccess", false))
    }

    @Test
    fun withMinecraftOnTheGameUsernamesShowTheMinecraftRowWhoseNameIsSaved() {
        flags.set("""{"minecraft-jams-enabled": true}""")
        // A parent has granted the Minecraft username on the stand-in.
        SignedInStart.signIn(server, "max_s")
        val (id, token) = server.session("max_s")
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectMinecraftID")))) })
        val games = openGameUsernames(openSettings("max_s"))
        idleUntil { games.findViewById<View>(R.id.minecraftLayout).visibility == View.VISIBLE }
        games.findViewById<EditText>(R.id.minecraftInput).setText("max_miner")
        val save = games.findViewById<View>(R.id.button)
        idleUntil { save.isEnabled }
        save.performClick()
        idleUntil { games.isFinishing }
        assertEquals(JsonPrimitive("max_miner"), backend.call("GET", "users/$id/kv", token).jsonObject["values"]!!.jsonObject["MinecraftID"])
    }

    @Test
    fun aPermissionGrantedWhileTheAppIsAwayIsFetchedOnItsReturn() {
        SignedInStart.signIn(server, "amy_s")
        val settings = openSettings("amy_s")
        val (id, token) = server.session("amy_s")
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })

        SignedInStart.leaveAndReturn(settings.application)

        // The app's return refreshes the permissions that its screens read without asking the stand-in.
        val app = settings.application as JCApp
        idleUntil { runBlocking { app.userPermissionsRepository.getAllPermissions(id) }.isPinSet() == true }
        val games = openGameUsernames(settings)
        idleUntil { games.findViewById<View>(R.id.robloxLayout).visibility == View.VISIBLE }
    }

    /** Signs [name] in and asks, from the game usernames, to add a Roblox username: the parent's email screen. */
    private fun gameUsernamesParentEmailOf(name: String): JWMParentEmailActivity {
        SignedInStart.signIn(server, name)
        val games = openGameUsernames(openSettings(name))
        val ask = games.findViewById<View>(R.id.robloxAddUsernameButton)
        idleUntil { ask.hasOnClickListeners() }
        ask.performClick()
        return next(games, JWMParentEmailActivity::class.java)
    }

    @Test
    fun withoutAParentsEmailTheGameUsernamesAskForOneAndShowItsSuccessScreen() {
        // No parent's email on record: adding the Roblox username asks for one, with the game's permission.
        val email = gameUsernamesParentEmailOf("kit_s")
        email.findViewById<EditText>(R.id.input).setText("parent@example.com")
        val submit = email.findViewById<TextView>(R.id.button)
        // The buttons that the code gives no word read what they do (they read "button").
        assertEquals("Send", submit.text.toString())
        idleUntil { submit.isEnabled }
        submit.performClick()

        val success = next(email, ParentEmailSuccessActivity::class.java)
        assertEquals("Continue", success.findViewById<TextView>(R.id.button).text.toString())
        assertTrue(viewTexts(success.window.decorView).any { "parent@example.com" in it })
        // The message stands above the button, not under it.
        idleUntil { success.findViewById<View>(R.id.button).height > 0 }
        assertTrue(success.findViewById<View>(R.id.subtitle_text).bottom <= success.findViewById<View>(R.id.button).top)
        val (id, token) = server.session("kit_s")
        assertEquals(JsonPrimitive("parent@example.com"), backend.call("GET", "users/$id/permissions", token).jsonObject["parentEmail"])

        // The success screen's button closes it, and its success closes the email screen.
        val asked = shadowOf(email).nextStartedActivityForResult
        success.findViewById<View>(R.id.button).performClick()
        shadowOf(email).receiveResult(asked.intent, shadowOf(success).resultCode, shadowOf(success).resultIntent)
        assertTrue(email.isFinishing)
    }

    /** The game usernames' parent's email screen takes the keyboard's action key as its button. */
    @Test
    fun theKeyboardsActionKeySendsTheGameUsernamesParentsEmail() {
        val email = gameUsernamesParentEmailOf("kay_s")
        val input = email.findViewById<EditText>(R.id.input)
        input.setText("parent@example.com")
        idleUntil { email.findViewById<View>(R.id.button).isEnabled }
        pressKeyboardAction(input)
        next(email, ParentEmailSuccessActivity::class.java)
        val (id, token) = server.session("kay_s")
        assertEquals(JsonPrimitive("parent@example.com"), backend.call("GET", "users/$id/permissions", token).jsonObject["parentEmail"])
    }

    @Test
    fun withAParentsEmailOnRecordTheGameUsernamesAskThatParentForTheGamesPermission() {
        SignedInStart.signIn(server, "ron_s")
        val (id, token) = server.session("ron_s")
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("parentEmail", "parent@example.com") })
        val games = openGameUsernames(openSettings("ron_s"))
        val ask = games.findViewById<View>(R.id.robloxAddUsernameButton)
        idleUntil { ask.hasOnClickListeners() }
        ask.performClick()

        // The request for the Roblox permission reaches the parent on record; the notice says it was sent.
        idleUntil { backend.call("GET", "users/$id/permissions", token).jsonObject["CollectRobloxID"] == JsonPrimitive(true) }
        val body = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.body_text)
        assertEquals(games.getString(R.string.dialog_email_captured_jwm_body), body.text.toString())
        // Its link opens the parents' page.
        (body.text as Spanned).getSpans(0, body.text.length, ClickableSpan::class.java).first().onClick(body)
        assertEquals(games.getString(R.string.links_parents_page_url), shadowOf(next(games, StandardWebViewActivity::class.java).findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)
    }

    @Test
    fun aParentsEmailAddedFromSettingsReachesTheStandIn() {
        SignedInStart.signIn(server, "pam_s")
        val (id, token) = server.session("pam_s")
        // A game permission granted before stays granted when the email's request (no permission of its own) is sent.
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("permissions", JsonArray(listOf(JsonPrimitive("CollectRobloxID")))) })
        val settings = openSettings("pam_s")
        val parental = settings.findViewById<View>(R.id.parentalControlsPanel).findViewById<View>(R.id.singleButtonIcon)
        idleUntil { parental.hasOnClickListeners() }
        parental.performClick()
        val email = next(settings, ParentEmailActivity::class.java)
        // The form starts below the screen's toolbar, not under it.
        val form = email.findViewById<View>(R.id.updateEmailView)
        idleUntil { form.height > 0 }
        assertTrue((form.parent as ViewGroup).children.first { it.id == R.id.toolbar }.bottom <= form.top)
        // The legal text's link opens the privacy policy.
        val legal = email.findViewById<TextView>(R.id.loginHighlightText)
        (legal.text as Spanned).getSpans(0, legal.text.length, ClickableSpan::class.java).first().onClick(legal)
        assertEquals(email.getString(R.string.a_popjam_legal_links_privacy_policy_url), shadowOf(next(email, StandardWebViewActivity::class.java).findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)

        email.findViewById<EditText>(R.id.loginInputField).setText("parent@example.com")
        val submit = email.findViewById<View>(R.id.loginActionButton)
        idleUntil { submit.isEnabled }
        submit.performClick()

        idleUntil { email.isFinishing }
        val permissions = backend.call("GET", "users/$id/permissions", token).jsonObject
        assertEquals(JsonPrimitive("parent@example.com"), permissions["parentEmail"])
        assertEquals(JsonPrimitive(true), permissions["CollectRobloxID"])
    }

    /** Settings' parent's email screen takes the keyboard's action key as its Save. */
    @Test
    fun theKeyboardsActionKeySavesTheParentsEmailFromSettings() {
        SignedInStart.signIn(server, "kim_s")
        val settings = openSettings("kim_s")
        val parental = settings.findViewById<View>(R.id.parentalControlsPanel).findViewById<View>(R.id.singleButtonIcon)
        idleUntil { parental.hasOnClickListeners() }
        parental.performClick()
        val email = next(settings, ParentEmailActivity::class.java)
        val input = email.findViewById<EditText>(R.id.loginInputField)
        input.setText("parent@example.com")
        idleUntil { email.findViewById<View>(R.id.loginActionButton).isEnabled }
        pressKeyboardAction(input)
        idleUntil { email.isFinishing }
        val (id, token) = server.session("kim_s")
        assertEquals(JsonPrimitive("parent@example.com"), backend.call("GET", "users/$id/permissions", token).jsonObject["parentEmail"])
    }

    @Test
    fun theNotificationsSwitchIsLabelledWithItsState() {
        SignedInStart.signIn(server, "nia_s")
        val settings = openSettings("nia_s")
        // Not subscribed: its label (the state's text) says off.
        val label = settings.findViewById<View>(R.id.notificationsPanel).findViewById<TextView>(R.id.textLabel)
        idleUntil { label.text.toString() == settings.getString(R.string.settings_notifications_off) }
        // The label stands beside its switch, not under it.
        idleUntil { label.width > 0 }
        assertTrue(label.right <= settings.findViewById<View>(R.id.notificationsPanel).findViewById<View>(R.id.switchControl).left)
    }

    @Test
    fun withAParentsEmailOnRecordTheParentalButtonsNoticeLinksToTheParentsPage() {
        SignedInStart.signIn(server, "pia_s")
        val (id, token) = server.session("pia_s")
        backend.call("PUT", "users/$id/permissions", token, buildJsonObject { put("parentEmail", "parent@example.com") })
        val settings = openSettings("pia_s")
        idleUntil { settings.findViewById<TextView>(R.id.footerText).text.toString() == "pia_s" }
        settings.findViewById<View>(R.id.parentalControlsPanel).findViewById<View>(R.id.singleButtonIcon).performClick()

        // The notice's link (as a tap on it does) opens the parents' page.
        val body = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.body_text)
        (body.text as Spanned).getSpans(0, body.text.length, ClickableSpan::class.java).first().onClick(body)
        val page = next(settings, StandardWebViewActivity::class.java)
        assertEquals(settings.getString(R.string.links_parents_page_url), shadowOf(page.findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)
    }
}
