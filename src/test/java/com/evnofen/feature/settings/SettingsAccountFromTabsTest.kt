/*
 * Robolectric tests, run under JCApp, that reach settings from the profile tab and drive its
 * account entries against one backend served by a class rule. Each test signs in a name, opens
 * settings through openSettings, works an entry, and then checks both the screens and the
 * backend's records through server.backend.call and server.session. The helper idleUntil waits for
 * asynchronous loads and clicks to settle, and next returns the activity that a screen started.
 * The backend's clock reads the shared field back, which one test moves to give an account an
 * earlier creation time.
 */
package com.evnofen.feature.settings

import android.content.ClipboardManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import backend.BackendRule
import com.evnofen.feature.profile.ProfileActivity
import com.evnofen.feature.profile.ProfileFragment
import com.evnofen.feature.community.CommunitiesActivity
import com.evnofen.feature.groups.navigation.GroupNavigationActivity
import com.evnofen.feature.settings.email.ParentEmailActivity
import com.evnofen.feature.settings.email.UpdateEmailActivity
import com.evnofen.feature.settings.settings.SettingsActivity
import com.evnofen.feature.signon.username.UpdateUsernameActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evnofen.feature.profile.session
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * The account entries of settings (opened from the profile tab under the program's own start): the
 * username option (a name the stand-in holds is refused with suggestions, a generated name comes
 * from the stand-in, a free name is saved there and shown by settings, a name taken before it is
 * saved is refused with an error), the email option, the
 * copied user id and the shared profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class SettingsAccountFromTabsTest {
    /**
     * The rule sits in the companion object, so every test in this class shares one backend; each
     * test signs in a name of its own.
     */
    companion object {
        /** How far the stand-in's clock is set back (an account made then is old enough to own a group). */
        @Volatile private var back = 0L
        @get:ClassRule @JvmStatic val server = BackendRule(Backend(clock = { System.currentTimeMillis() - back }))
    }

    /**
     * Goes from the main tabs to the profile tab, then taps the profile's edit button, and returns
     * the SettingsActivity that this tap starts.
     */
    private fun openSettings(name: String): SettingsActivity {
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()
        var profile: View? = null
        // The fragment and its title load asynchronously, so each pass looks the fragment up again
        // and stops once the title reads name; profile then holds the view from that matching
        // pass.
        idleUntil {
            profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
            profile?.findViewById<TextView>(R.id.title_text_id)?.text?.toString() == name
        }
        profile!!.findViewById<View>(R.id.edit_button).performClick()
        return next(main, SettingsActivity::class.java)
    }

    @Test
    fun aTakenNameIsRefusedWithSuggestionsAndAFreeNameIsSavedAndShown() {
        // A second account is created that holds taken_name, so that typing that name later finds
        // it already in use.
        SignedInStart.signIn(server, "old_name")
        val (id, _) = server.session("old_name")
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "taken_name"); put("password", "secret") })
        val settings = openSettings("old_name")
        // The settings' refresh shows the signed-in user.
        idleUntil { settings.findViewById<TextView>(R.id.footerText).text.toString() == "old_name" }
        val option = settings.findViewById<View>(R.id.updateAccountDetailsPanel).findViewById<TextView>(R.id.controlsRightButton)
        // The option only gets its click listener once the account details have loaded, so tapping
        // it earlier would do nothing.
        idleUntil { option.hasOnClickListeners() }
        assertEquals("Change username", option.text.toString())
        option.performClick()
        val update = next(settings, UpdateUsernameActivity::class.java)

        val input = update.findViewById<EditText>(R.id.username_input)
        val submit = update.findViewById<View>(R.id.username_submit_button)
        val suggestions = update.findViewById<RecyclerView>(R.id.username_suggestions)
        val error = update.findViewById<TextView>(R.id.username_error_text)
        // The stand-in's moderation refuses a name with a forbidden word, without suggestions.
        input.setText("staff_sam")
        idleUntil { error.isShown }
        // After a refusal by moderation, submit stays disabled and no suggestion list is shown.
        assertTrue(!submit.isEnabled && !suggestions.isShown)
        input.setText("taken_name")
        // The elvis fallback to 0 covers the case where the list has no adapter yet; the wait ends
        // only when the taken name has produced at least one suggestion.
        idleUntil { suggestions.isShown && (suggestions.adapter?.itemCount ?: 0) > 0 }
        assertTrue(!submit.isEnabled && error.isShown)

        // A generated name comes from the stand-in.
        update.findViewById<View>(R.id.generate_username_button).performClick()
        // The generated name has to be non-empty, must differ from the taken name, and must enable
        // submit before the test goes on.
        idleUntil { input.text.isNotEmpty() && input.text.toString() != "taken_name" && submit.isEnabled }

        // A space typed after the name is not saved, nor shown.
        input.setText("new_name ")
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { update.isFinishing }
        // The new name resolves to the same id the old name had, so the account was renamed and
        // not replaced.
        assertEquals(id, server.session("new_name").first)
        idleUntil { settings.findViewById<TextView>(R.id.footerText).text.toString() == "new_name" }
        // A name is changed once: settings opened again offers no more change.
        val again = openSettings("new_name").findViewById<View>(R.id.updateAccountDetailsPanel)
        // The center button's listener shows that the panel has loaded; only then is the hidden
        // right button a meaningful check.
        idleUntil { again.findViewById<View>(R.id.controlsCenterButton).hasOnClickListeners() }
        assertEquals(View.GONE, again.findViewById<View>(R.id.controlsRightButton).visibility)
    }

    @Test
    fun aNameTakenByAnotherAccountBeforeItIsSavedIsRefusedWithAnErrorAndTheScreenStays() {
        SignedInStart.signIn(server, "pam_name")
        // The id is kept for the last check, which confirms that the account still has its old
        // name.
        val (id, _) = server.session("pam_name")
        val settings = openSettings("pam_name")
        val option = settings.findViewById<View>(R.id.updateAccountDetailsPanel).findViewById<View>(R.id.controlsRightButton)
        idleUntil { option.hasOnClickListeners() }
        option.performClick()
        val update = next(settings, UpdateUsernameActivity::class.java)
        val submit = update.findViewById<View>(R.id.username_submit_button)
        val error = update.findViewById<TextView>(R.id.username_error_text)
        update.findViewById<EditText>(R.id.username_input).setText("pam_new")
        idleUntil { submit.isEnabled }
        // Another account takes the name before it is saved: the stand-in refuses the change.
        server.signUp("pam_new")
        submit.performClick()
        idleUntil { error.isShown }
        assertEquals(update.getString(R.string.validation_error_generic), error.text.toString())
        // The screen stays open with submit still usable, so the user can try another name.
        assertTrue(!update.isFinishing && submit.isShown && submit.isEnabled)
        assertEquals("pam_name", server.backend.call("GET", "users/$id").jsonObject["name"]!!.jsonPrimitive.content)
    }

    @Test
    fun anEmailAddedFromSettingsReachesTheStandIn() {
        SignedInStart.signIn(server, "eli_s")
        val settings = openSettings("eli_s")
        // The left button of the account details panel is the email option when no email is on
        // record.
        val option = settings.findViewById<View>(R.id.updateAccountDetailsPanel).findViewById<TextView>(R.id.controlsLeftButton)
        idleUntil { option.hasOnClickListeners() }
        assertEquals("Add email", option.text.toString())
        option.performClick()
        val email = next(settings, UpdateEmailActivity::class.java)
        // Its legal text's link opens the privacy policy.
        val legal = email.findViewById<TextView>(R.id.loginHighlightText)
        (legal.text as Spanned).getSpans(0, legal.text.length, ClickableSpan::class.java).first().onClick(legal)
        assertEquals(email.getString(R.string.a_popjam_legal_links_privacy_policy_url), shadowOf(next(email, StandardWebViewActivity::class.java).findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)
        email.findViewById<EditText>(R.id.loginInputField).setText("eli@example.com")
        val submit = email.findViewById<TextView>(R.id.loginActionButton)
        assertEquals("Save", submit.text.toString())
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { email.isFinishing }
        // The session is read after the save for its token; the address typed here is stored under
        // parentEmail in the user's permissions.
        val (id, token) = server.session("eli_s")
        assertEquals(JsonPrimitive("eli@example.com"), server.backend.call("GET", "users/$id/permissions", token).jsonObject["parentEmail"])
    }

    @Test
    fun theUserIdShownInSettingsIsCopiedAndTheShareButtonOpensTheOwnProfile() {
        SignedInStart.signIn(server, "ida_s")
        val (id, _) = server.session("ida_s")
        val settings = openSettings("ida_s")
        val userId = settings.findViewById<TextView>(R.id.privacyText)
        // The user id text fills in only after settings loads the user, so the test waits for it
        // before tapping it.
        idleUntil { userId.text.toString() == id }
        userId.performClick()
        val clipboard = settings.getSystemService(ClipboardManager::class.java)
        // Tapping the id puts it into the clipboard as the first item and shows the copied toast.
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(settings.getString(R.string.settings_user_id_copied), ShadowToast.getTextOfLatestToast())

        val share = settings.findViewById<TextView>(R.id.actionButton)
        assertEquals("Share profile", share.text.toString())
        share.performClick()
        val profile = next(settings, ProfileActivity::class.java)
        // The profile opens on the signed-in user's own id, which is passed in the userId extra.
        assertEquals(id, profile.intent.getStringExtra("userId"))
        idleUntil { "ida_s" in viewTexts(profile.window.decorView) }
    }

    /** Opens settings of [name], whose bio is [bio], and taps the bio's link at [link]. */
    private fun tapBioLink(name: String, bio: String, link: String): SettingsActivity {
        val (id, token) = server.session(name)
        // The bio is stored before settings opens, so the first load of settings already shows it.
        server.backend.call("PUT", "users/$id/profileBio", token, buildJsonObject { put("bio", bio) })
        val settings = openSettings(name)
        val text = settings.findViewById<View>(R.id.updateBioPanel).findViewById<TextView>(R.id.textContentHighlightedText)
        // One past the start of the link lands inside its span and not on its edge: in "friends
        // with @cy_s" the @ is at index 13, so at is 14.
        val at = bio.indexOf(link) + 1
        // The wait ends only when the text matches the bio and a clickable span covers at, since
        // the text and its link spans may not appear together.
        idleUntil { text.text.toString() == bio && (text.text as? Spanned)?.getSpans(at, at, ClickableSpan::class.java)?.isNotEmpty() == true }
        // As a tap does (LinkMovementMethod): the first link span under the touched character.
        (text.text as Spanned).getSpans(at, at, ClickableSpan::class.java).first().onClick(text)
        return settings
    }

    @Test
    fun aNameMentionedInTheBioOpensThatUsersProfile() {
        SignedInStart.signIn(server, "bo_s")
        // The mentioned account has to exist, so that the mention resolves to its user id.
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "cy_s"); put("password", "secret") })
        val profile = next(tapBioLink("bo_s", "friends with @cy_s", "@cy_s"), ProfileActivity::class.java)
        assertEquals(server.session("cy_s").first, profile.intent.getStringExtra("userId"))
        idleUntil { "cy_s" in viewTexts(profile.window.decorView) }
    }

    @Test
    fun aGroupNamedInTheBioOpensThatGroup() {
        SignedInStart.signIn(server, "gil_s")
        // Two days of milliseconds: the owner account created while back is set gets a creation
        // time two days earlier. The value is reset to zero before the community is made, so the
        // community gets the current time.
        back = 2 * 24 * 3600 * 1000L
        server.backend.call("POST", "users", body = buildJsonObject { put("username", "kite_owner"); put("password", "secret") })
        back = 0
        // The community is created with the owner's token, so it belongs to kite_owner.
        server.backend.call("POST", "communities", server.session("kite_owner").second, buildJsonObject { put("name", "kiteclub"); put("category", "art") })
        // A name written between two slashes opens that group's page.
        val page = next(tapBioLink("gil_s", "I run /kiteclub/ daily", "/kiteclub/"), GroupNavigationActivity::class.java)
        idleUntil { "kiteclub" in viewTexts(page.window.decorView) }
    }

    @Test
    fun aCommunityTagInTheBioOpensTheCommunities() {
        SignedInStart.signIn(server, "tia_s")
        // A tag with only a leading slash opens the communities screen, and passes the tag without
        // its slash in the Community extra.
        val communities = next(tapBioLink("tia_s", "I like /origami a lot", "/origami"), CommunitiesActivity::class.java)
        assertEquals("origami", communities.intent.getStringExtra("Community"))
    }

    @Test
    fun withoutAnEmailTheSettingsEmailButtonOffersTheParentsEmail() {
        SignedInStart.signIn(server, "ned_s")
        val settings = openSettings("ned_s")
        // With no email on record, this button reads "Parent email" and, when tapped, first shows
        // a dialog.
        val button = settings.findViewById<TextView>(R.id.secondButton)
        assertEquals("Parent email", button.text.toString())
        idleUntil { button.hasOnClickListeners() }
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Even the dialog's cancel button goes on to the parent email screen, as the next call
        // checks.
        dialog.findViewById<View>(R.id.cancel_button).performClick()
        next(settings, ParentEmailActivity::class.java)
    }
}
