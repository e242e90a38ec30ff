/*
 * Drives the EULA dialog activity under Robolectric, started from the intent its contract builds,
 * with one backend server shared by the class. The test checks that accept starts disabled, that
 * clicking the legal checkbox enables it, and that accepting finishes the activity with a result
 * code the contract parses as true.
 */
package com.evnofen.feature.initial.eula

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The EULA dialog, opened by its contract's intent (nothing in the program opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class EulaDialogActivityTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @Test
    fun acceptWaitsForTheBoxThenAccepts() {
        val intent = EulaDialogContract().createIntent(ApplicationProvider.getApplicationContext(), Unit)
        val eula = Robolectric.buildActivity(EulaDialogActivity::class.java, intent).setup().get()
        val accept = eula.findViewById<Button>(R.id.accept_button)
        assertEquals("Accept", accept.text.toString())
        assertFalse(accept.isEnabled)
        // Its close button shows, to be tapped.
        assertTrue(eula.findViewById<View>(R.id.close_button).height > 0)
        // The box agrees to what its two texts say.
        assertEquals("I agree to the terms of service.", eula.findViewById<TextView>(R.id.legal_text1).text.toString())
        assertEquals("I have read the privacy policy.", eula.findViewById<TextView>(R.id.legal_text2).text.toString())

        // The order matters: accept is checked as disabled before this click and as enabled after
        // it.
        eula.findViewById<Button>(R.id.legal_checkbox).performClick()
        assertTrue(accept.isEnabled)
        accept.performClick()
        assertTrue(eula.isFinishing)
        assertTrue(EulaDialogContract().parseResult(shadowOf(eula).resultCode, null))
    }
}
