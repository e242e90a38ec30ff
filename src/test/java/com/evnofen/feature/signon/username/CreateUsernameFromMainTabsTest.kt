package com.evnofen.feature.signon.username

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.evnofen.feature.signon.password.CreatePasswordActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.pressKeyboardAction

/**
 * The create-username screen opened over the main tabs (navigator.openCreateUsername): a name
 * the stand-in already holds is turned down with suggested names; a suggestion tapped is checked
 * with the stand-in and handed on to the password step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class CreateUsernameFromMainTabsTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    private fun openCreateUsername(name: String): CreateUsernameActivity {
        SignedInStart.signIn(server, name)
        val main = SignedInStart.openMainTabs()
        main.navigationCoordinator.openCreateUsername(main)
        return next(main, CreateUsernameActivity::class.java)
    }

    @Test
    fun aTakenNameBringsSuggestionsAndOneOfThemGoesOnToThePasswordStep() {
        val create = openCreateUsername("ann_name")
        create.findViewById<EditText>(R.id.username_input).setText("ann_name")
        val suggestions = create.findViewById<RecyclerView>(R.id.username_suggestions)
        idleUntil { suggestions.isShown && (suggestions.adapter?.itemCount ?: 0) > 0 }
        suggestions.measure(0, 0); suggestions.layout(0, 0, 1000, 1000)
        val suggestion = suggestions.getChildAt(0) as TextView
        assertTrue(suggestion.text.startsWith("ann_name"))
        suggestion.performClick()
        val submit = create.findViewById<View>(R.id.username_submit_button)
        idleUntil { submit.isEnabled }
        submit.performClick()
        val password = next(create, CreatePasswordActivity::class.java)
        assertEquals(suggestion.text.toString(), password.intent.getStringExtra("username"))
    }

    /** A name of the longest length the rules name (16, as the format's {3,16}) may be taken. */
    @Test
    fun aNameOfTheLongestLengthIsAccepted() {
        val create = openCreateUsername("bea_name")
        create.findViewById<EditText>(R.id.username_input).setText("bea_sixteen_long")
        val submit = create.findViewById<View>(R.id.username_submit_button)
        val error = create.findViewById<View>(R.id.username_error_text)
        idleUntil { submit.isEnabled || error.isShown }
        assertTrue(submit.isEnabled)
    }

    /** The keyboard's action key on a valid name goes on to the password step, as the Next button does. */
    @Test
    fun theKeyboardsActionKeyGoesOnToThePasswordStep() {
        val create = openCreateUsername("cid_name")
        val input = create.findViewById<EditText>(R.id.username_input)
        input.setText("cid_keyboard")
        idleUntil { create.findViewById<View>(R.id.username_submit_button).isEnabled }
        pressKeyboardAction(input)
        val password = next(create, CreatePasswordActivity::class.java)
        assertEquals("cid_keyboard", password.intent.getStringExtra("username"))
    }
}
