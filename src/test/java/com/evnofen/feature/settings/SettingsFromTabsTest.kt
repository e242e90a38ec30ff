package com.evnofen.feature.settings

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.feature.profile.ProfileFragment
import com.evnofen.feature.settings.settings.SettingsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.rich_content.StandardWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * Settings, opened from the profile tab under the program's own start: its help and legal links
 * open the in-app web screen on their pages (its back button closes it), and the dark-mode switch changes the theme, which the
 * launcher applies again from where it is stored; notifications switched on and allowed in the app's
 * prompt ask the system for its notification permission; the prompt's "Not now", and its "Allow" with
 * the permission granted, ask Firebase for the device token; the prompt, left open as the screen is
 * recreated, closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class SettingsFromTabsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** Signs [name] in and opens settings through the profile tab's edit button. */
    private fun openSettings(name: String): SettingsActivity {
        SignedInStart.signIn(server, name)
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
    fun theLinksOpenTheirPagesAndTheDarkModeSwitchChangesTheStoredTheme() {
        val settings = openSettings("sam_s")

        val links = settings.findViewById<View>(R.id.linkPanel)
        listOf(
            Triple(R.id.toolbarFirstButton, "FAQ", "https://legal.example.invalid/faq"),
            Triple(R.id.toolbarSecondButton, "Community guide", "https://legal.example.invalid/guide"),
            Triple(R.id.toolbarThirdButton, "Privacy policy", "https://legal.example.invalid/privacy"),
            Triple(R.id.toolbarFourthButton, "Safety", "https://legal.example.invalid/safety"),
            Triple(R.id.toolbarFifthButton, "Terms of service", "https://legal.example.invalid/terms"),
        ).forEach { (button, label, url) ->
            assertEquals(label, links.findViewById<TextView>(button).text.toString())
            links.findViewById<View>(button).performClick()
            val page = next(settings, StandardWebViewActivity::class.java)
            assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.MainWebView)).lastLoadedUrl)
            // The page's back button closes it.
            page.findViewById<View>(R.id.left_button_id).performClick()
            assertTrue(page.isFinishing)
        }

        // Nothing stored: dark. Switched off, the app turns light.
        val darkMode = settings.findViewById<View>(R.id.darkModePanel)
        val toggle = darkMode.findViewById<CompoundButton>(R.id.toggle)
        val label = darkMode.findViewById<TextView>(R.id.label)
        idleUntil { toggle.isChecked }
        assertEquals(settings.getString(R.string.theme_dark), label.text.toString())
        toggle.performClick()
        idleUntil { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
        assertEquals(settings.getString(R.string.theme_light), label.text.toString())
        // The open screens are recreated in it.
        shadowOf(Looper.getMainLooper()).idle()

        // The launcher, opened again, applies the stored light theme.
        SignedInStart.openMainTabs()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }

    /** The dark-mode row's label beside its switch, the theme panels one under the other, each title above its swatches; the other panels' views beside or under each other. */
    @Test
    fun theDarkModeLabelAndTheThemePanelsStandClearOfEachOther() {
        val settings = openSettings("sid_s")
        val dark = settings.findViewById<View>(R.id.darkModeSwitch)
        val light = settings.findViewById<View>(R.id.lightThemePanel)
        val label = dark.findViewById<TextView>(R.id.label)
        idleUntil { label.width > 0 && light.findViewById<TextView>(R.id.richText).text.isNotEmpty() }
        assertTrue(label.right <= dark.findViewById<View>(R.id.toggle).left)
        assertTrue(light.bottom <= settings.findViewById<View>(R.id.darkThemePanel).top)
        assertTrue(light.findViewById<View>(R.id.richText).bottom <= light.findViewById<View>(R.id.recyclerView).top)
        // The panels' own rows: side by side or one under the other, not all at one corner.
        fun at(id: Int) = settings.findViewById<View>(id)
        idleUntil { at(R.id.textContentActionButton).height > 0 && at(R.id.mediaSecondaryButton).height > 0 }
        assertTrue(at(R.id.darkThemePanel).bottom <= at(R.id.themeDivider).top)
        assertTrue(at(R.id.controlsLeftButton).right <= at(R.id.controlsCenterButton).left)
        assertTrue(at(R.id.toolbarFirstButton).right <= at(R.id.toolbarSecondButton).left)
        assertTrue(at(R.id.mediaPrimaryButton).bottom <= at(R.id.mediaSecondaryButton).top)
        assertTrue(at(R.id.textContentHighlightedText).bottom <= at(R.id.textContentActionButton).top)
    }

    /** Notifications switched on, and allowed in the app's own prompt, ask the system for its notification permission. */
    @Test
    fun switchingNotificationsOnAsksTheSystemAfterTheAppsPrompt() {
        val settings = openSettings("nia_s")
        answerThePrompt(settings, DialogInterface.BUTTON_POSITIVE)
        idleUntil { shadowOf(settings).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(settings).lastRequestedPermission.requestedPermissions.toList())
    }

    /** The prompt, open when the screen is recreated (as on a rotation), has lost its caller, so it closes. */
    @Test
    fun thePromptOpenWhenTheScreenIsRecreatedCloses() {
        val settings = openSettings("rea_s")
        settings.findViewById<View>(R.id.notificationsPanel).findViewById<CompoundButton>(R.id.switchControl).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        settings.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /** Switches notifications on and answers the app's prompt with [button]. */
    private fun answerThePrompt(settings: SettingsActivity, button: Int) {
        settings.findViewById<View>(R.id.notificationsPanel).findViewById<CompoundButton>(R.id.switchControl).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    /**
     * Answers the notifications switch's prompt with [button]: the device token is asked of Firebase,
     * whose servers can't be had here, so its request fails and is only logged.
     */
    private fun answerThePromptAndAwaitTheToken(settings: SettingsActivity, button: Int) {
        answerThePrompt(settings, button)
        idleUntil { ShadowLog.getLogsForTag("FirebaseMessage").any { it.msg == "Fetching FCM registration token failed" } }
    }

    @Test
    fun notNowInTheNotificationsPromptAsksForTheDeviceToken() =
        answerThePromptAndAwaitTheToken(openSettings("noa_s"), DialogInterface.BUTTON_NEGATIVE)

    @Test
    fun allowWithThePermissionGrantedAsksForTheDeviceToken() {
        val settings = openSettings("ali_s")
        shadowOf(settings.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        answerThePromptAndAwaitTheToken(settings, DialogInterface.BUTTON_POSITIVE)
    }
}
