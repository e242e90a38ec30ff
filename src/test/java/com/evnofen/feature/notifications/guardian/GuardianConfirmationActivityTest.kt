/*
 * Runs the guardian confirmation screen over the main tabs of a signed-in user, built from the
 * contract's intent with the parent email. The test checks the title and the resend button, then
 * taps resend and waits for the screen to finish. It then reads the result through the contract,
 * and reads the user's permissions straight from the backend.
 */
package com.evnofen.feature.notifications.guardian

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.feature.profile.session
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil

/** The guardian confirmation, opened by its contract's intent (only the guardian notice opens it), over the main tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class GuardianConfirmationActivityTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /**
     * The default night mode is app-wide, so resetting it here keeps one test's mode from leaking
     * into the next.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun resendingAsksTheParentAgainAndClosesWithSuccess() {
        SignedInStart.signIn(server, "kid_resend")
        val main = SignedInStart.openMainTabs()
        val intent = GuardianConfirmationContract().createIntent(main, "mum@example.com")
        val confirmation = Robolectric.buildActivity(GuardianConfirmationActivity::class.java, intent).setup().get()
        // Idling the main looper lets pending layout run, so the positions compared below are laid
        // out.
        shadowOf(Looper.getMainLooper()).idle()
        val title = confirmation.findViewById<TextView>(R.id.title)
        val resend = confirmation.findViewById<TextView>(R.id.tertiaryButton)
        assertEquals("We sent an email to mum@example.com.", title.text.toString())
        // The text stands above the resend button, which says what it does.
        assertTrue(title.bottom <= resend.top)
        assertEquals("Resend email", resend.text.toString())
        resend.performClick()

        // The screen closes later than the click, so the result is read only after waiting for it
        // to finish.
        idleUntil { confirmation.isFinishing }
        assertTrue(GuardianConfirmationContract().parseResult(shadowOf(confirmation).resultCode, shadowOf(confirmation).resultIntent))
        val (id, token) = server.session("kid_resend")
        val asked = buildJsonObject { put("sendPushNotification", true); put("parentEmail", "mum@example.com") }
        // The stored permissions must equal this object exactly: push notifications on and the
        // parent email set, with no other fields.
        assertEquals(asked, server.backend.call("GET", "users/$id/permissions", token))
    }
}
