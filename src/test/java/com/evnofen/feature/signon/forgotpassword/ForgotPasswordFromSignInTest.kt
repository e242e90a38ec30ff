package com.evnofen.feature.signon.forgotpassword

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.feature.signon.signin.SignInActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * Forgot password as the launcher leads to it: welcome screen, sign-in, its forgot-password link; the
 * account's name and its parent's email are sent to the stand-in, which knows them, and the screen's
 * confirmation closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ForgotPasswordFromSignInTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun theSignInScreensForgotPasswordIsAnsweredByTheStandIn() {
        val ann = server.signUp("ann_forgot")
        server.backend.call("PUT", "users/${ann.id}/permissions", ann.token, buildJsonObject { put("parentEmail", "parent@example.com") })
        val welcome = SignedInStart.openWelcome()
        welcome.findViewById<View>(R.id.sign_in_button).performClick()
        val signIn = next(welcome, SignInActivity::class.java)
        signIn.findViewById<View>(R.id.forgot_password).performClick()
        val forgot = next(signIn, ForgotPasswordActivity::class.java)
        forgot.findViewById<EditText>(R.id.username_input).setText("ann_forgot")
        // Each field's rule is told under its own name: a mistyped email is the email's error.
        val email = forgot.findViewById<EditText>(R.id.email_input)
        email.setText("parent@")
        val error = forgot.findViewById<TextView>(R.id.error_text)
        idleUntil { error.text.toString() == "This email is not valid." }
        email.setText("parent@example.com")
        // The fields pass their text on after a pause; the form then validates it and enables the button.
        val send = forgot.findViewById<View>(R.id.forgot_password_button)
        idleUntil { send.isEnabled }
        send.performClick()
        // The stand-in answers; the confirmation's button closes the screen.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button).performClick()
        assertTrue(forgot.isFinishing)
    }
}
