/*
 * Drives the whole app under Robolectric against the BackendRule server. It signs up an account,
 * opens the welcome screen, follows its sign-in button to SignInActivity, and submits a password
 * the account does not have. idleUntil waits out the asynchronous steps: first for the login
 * button to be enabled once both fields hold text, then for the refusal's error and the button's
 * return. No activity is started afterwards, so the user stays on sign-in.
 */
package com.evnofen.feature.signon.signin

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next

/**
 * Sign-in as the launcher leads to it (welcome screen, sign-in) with a password the stand-in does
 * not hold: the screen stays, shows the failure and gives the login button back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class WrongPasswordFromSignInTest {

    /**
     * A single server for the whole class, started once as a class rule. The test signs up its own
     * account name on it.
     */
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /**
     * AppCompatDelegate's default night mode is process-wide, so it is put back to unspecified
     * after each test.
     */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aWrongPasswordIsRefusedOnTheSignInScreen() {
        server.signUp("ann_wrong")
        val welcome = SignedInStart.openWelcome()
        welcome.findViewById<View>(R.id.sign_in_button).performClick()
        val signIn = next(welcome, SignInActivity::class.java)
        signIn.findViewById<EditText>(R.id.username_input).setText("ann_wrong")
        signIn.findViewById<EditText>(R.id.password_input).setText("not_the_secret")
        val logIn = signIn.findViewById<View>(R.id.login_button)
        // A click before the view enables the button would do nothing, so the test waits for the
        // typed input to be validated.
        idleUntil { logIn.isEnabled }
        logIn.performClick()
        val error = signIn.findViewById<TextView>(R.id.error_text)
        // The test waits for both conditions together, since the error could show before the login
        // button is visible again.
        idleUntil { error.text.isNotEmpty() && logIn.visibility == View.VISIBLE }
        assertEquals(signIn.getString(R.string.sign_up_issue_creativity), error.text.toString())
        // nextStartedActivity is null only if the sign-in screen started nothing after the
        // failure.
        assertNull(shadowOf(signIn).nextStartedActivity)
    }
}
