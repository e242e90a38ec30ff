package com.evnofen.feature.signon.password

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.avatar.list.IntListAdapter
import backend.BackendRule
import com.evnofen.feature.signon.avatar.UpdateAvatarActivity
import com.evnofen.feature.signon.username.CreateUsernameActivity
import com.evnofen.feature.tabs.MainTabsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.shownTexts

/**
 * A new account made through the sign-on screens as the main tabs open them: the avatar chosen on the
 * avatar screen (the choice that account creation takes), a free name on the create-username screen,
 * a password on the next (its rule and button shown); the account is made on the stand-in with that name, password and avatar,
 * and the age gate opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class CreateAccountFromMainTabsTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun theNameAndPasswordStepsMakeTheAccountOnTheStandInAndOpenTheAgeGate() {
        SignedInStart.signIn(server, "ann_new")
        val main = SignedInStart.openMainTabs()
        createAccountFrom(main, "bea_new", "bea_pass1")
        val session = server.backend.call("POST", "users/login",
            body = buildJsonObject { put("username", "bea_new"); put("password", "bea_pass1") }).jsonObject
        val user = server.backend.call("GET", "users/current", session["sessionToken"]!!.jsonPrimitive.content).jsonObject
        assertEquals("bea_new", user["name"]!!.jsonPrimitive.content)
        assertNotNull(user["avatar"]?.jsonObject?.get("sticker"))
    }
}

/**
 * Makes a new account from the main tabs as [CreateAccountFromMainTabsTest] follows it: the first
 * avatar chosen, then [name] and [password] on the sign-on screens; returns the age gate they open.
 */
fun createAccountFrom(main: MainTabsActivity, name: String, password: String): Activity {
    main.navigationCoordinator.openUpdateAvatar(main)
    val avatars = next(main, UpdateAvatarActivity::class.java)
    val list = avatars.findViewById<View>(R.id.avatar_list).findViewById<RecyclerView>(R.id.recycler_view)
    idleUntil { list.adapter?.itemCount ?: 0 > 0 && list.adapter !is IntListAdapter }
    list.measure(0, 0)
    list.layout(0, 0, 1000, 2000)
    list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.avatar_image).performClick()

    main.navigationCoordinator.openCreateUsername(main)
    val create = next(main, CreateUsernameActivity::class.java)
    create.findViewById<EditText>(R.id.username_input).setText(name)
    val submit = create.findViewById<View>(R.id.username_submit_button)
    idleUntil { submit.isEnabled }
    submit.performClick()
    val passwordStep = next(create, CreatePasswordActivity::class.java)
    // The step tells the password's rule (its minimum length, formatted into the instructions) and labels its button.
    assertEquals(listOf("Use at least 5 characters.", "Show", "Done"), shownTexts(passwordStep.findViewById(R.id.passwordView)))
    passwordStep.findViewById<EditText>(R.id.newPasswordInput).setText(password)
    val send = passwordStep.findViewById<View>(R.id.updatePasswordButton)
    idleUntil { send.isEnabled }
    send.performClick()
    @Suppress("UNCHECKED_CAST")
    return next(passwordStep, Class.forName("com.evnofen.feature.age.entry.QuavoLinActivity") as Class<Activity>)
}
