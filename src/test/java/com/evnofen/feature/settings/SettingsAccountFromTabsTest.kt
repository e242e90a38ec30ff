package com.evnofen.feature.settings

import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.profile.ProfileFragment
import com.evnofen.feature.settings.email.UpdateEmailActivity
import com.evnofen.feature.settings.settings.SettingsActivity
import com.evnofen.feature.signon.username.UpdateUsernameActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.JsonPrimitive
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * The account entries of settings (opened from the profile tab under the program's own start): the
 * username option (a name the stand-in holds is refused with suggestions, a generated name comes
 * from the stand-in, a free name is saved there and shown by settings), the email option, the
 * copied user id and the shared profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class SettingsAccountFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    private fun session(name: String): Pair<String, String> =
        server.backend.call("POST", "users/login", body = buildJsonObject { put("username", name); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }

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

    @Test
    fun aTakenNameIsRefusedWithSuggestionsAndAFreeNameIsSavedAndShown() {
        SignedInStart.signIn(server, "old_name")
        val (id, _) = session("old_name")
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "taken_name"); put("password", "secret") })
        val settings = openSettings("old_name")
        // The settings' refresh shows the signed-in user.
        idleUntil { settings.findViewById<TextView>(R.id.footerText).text.toString() == "old_name" }
        val option = settings.findViewById<View>(R.id.updateAccountDetailsPanel).findViewById<View>(R.id.controlsRightButton)
        idleUntil { option.hasOnClickListeners() }
        option.performClick()
        val update = next(settings, UpdateUsernameActivity::class.java)

        val input = update.findViewById<EditText>(R.id.username_input)
        val submit = update.findViewById<View>(R.id.username_submit_button)
        val suggestions = update.findViewById<RecyclerView>(R.id.username_suggestions)
        val error = update.findViewById<TextView>(R.id.username_error_text)
        // The stand-in's moderation refuses a name with a forbidden word, without suggestions.
        input.setText("staff_sam")
        idleUntil { error.isShown }
        assertTrue(!submit.isEnabled && !suggestions.isShown)
        input.setText("taken_name")
        idleUntil { suggestions.isShown && (suggestions.adapter?.itemCount ?: 0) > 0 }
        assertTrue(!submit.isEnabled && error.isShown)

        // A generated name comes from the stand-in.
        update.findViewById<View>(R.id.generate_username_button).performClick()
        idleUntil { input.text.isNotEmpty() && input.text.toString() != "taken_name" && submit.isEnabled }

        input.setText("new_name")
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { update.isFinishing }
        assertEquals(id, session("new_name").first)
        idleUntil { settings.findViewById<TextView>(R.id.footerText).text.toString() == "new_name" }
        // A name is changed once: settings opened again offers no more change.
        val again = openSettings("new_name").findViewById<View>(R.id.updateAccountDetailsPanel)
        idleUntil { again.findViewById<View>(R.id.controlsCenterButton).hasOnClickListeners() }
        assertEquals(View.GONE, again.findViewById<View>(R.id.controlsRightButton).visibility)
    }

    @Test
    fun anEmailAddedFromSettingsReachesTheStandIn() {
        SignedInStart.signIn(server, "eli_s")
        val settings = openSettings("eli_s")
        val option = settings.findViewById<View>(R.id.updateAccountDetailsPanel).findViewById<View>(R.id.controlsLeftButton)
        idleUntil { option.hasOnClickListeners() }
        option.performClick()
        val email = next(settings, UpdateEmailActivity::class.java)
        email.findViewById<EditText>(R.id.loginInputField).setText("eli@example.com")
        val submit = email.findViewById<View>(R.id.loginActionButton)
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { email.isFinishing }
        val (id, token) = session("eli_s")
        assertEquals(JsonPrimitive("eli@example.com"), server.backend.call("GET", "users/$id/permissions", token).jsonObject["parentEmail"])
    }

    @Test
    fun theUserIdShownInSettingsIsCopiedAndTheShareButtonOpensTheOwnProfile() {
        SignedInStart.signIn(server, "ida_s")
        val (id, _) = session("ida_s")
        val settings = openSettings("ida_s")
        val userId = settings.findViewById<TextView>(R.id.privacyText)
        idleUntil { userId.text.toString() == id }
        userId.performClick()
        val clipboard = settings.getSystemService(ClipboardManager::class.java)
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(settings.getString(R.string.settings_user_id_copied), ShadowToast.getTextOfLatestToast())

        settings.findViewById<View>(R.id.actionButton).performClick()
        val profile = next(settings, ProfileActivity::class.java)
        assertEquals(id, profile.intent.getStringExtra("userId"))
        idleUntil { "ida_s" in viewTexts(profile.window.decorView) }
    }

    @Test
    fun aNameMentionedInTheBioOpensThatUsersProfile() {
        SignedInStart.signIn(server, "bo_s")
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "cy_s"); put("password", "secret") })
        val (id, token) = session("bo_s")
        server.backend.call("PUT", "users/$id/profileBio", token, buildJsonObject { put("bio", "friends with @cy_s") })
        val bio = openSettings("bo_s").findViewById<View>(R.id.updateBioPanel).findViewById<TextView>(R.id.textContentHighlightedText)
        idleUntil { bio.text.toString() == "friends with @cy_s" && (bio.text as? Spanned)?.getSpans(0, bio.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        (bio.text as Spanned).getSpans(0, bio.text.length, ClickableSpan::class.java).single().onClick(bio)
        val profile = next(bio.context as SettingsActivity, ProfileActivity::class.java)
        assertEquals(session("cy_s").first, profile.intent.getStringExtra("userId"))
        idleUntil { "cy_s" in viewTexts(profile.window.decorView) }
    }
}
