package com.jalromex.popjam.ui.find_user

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import com.jalromex.popjam.ui.find_friends.FindFriendsActivity
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import testing.SignedInStart.next
import testing.viewTexts

/**
 * Find friends, opened by the main tabs' navigator (no shown button of this version opens it): its
 * shake button opens the shake screen, whose shake tells the stand-in and lists the users shaking
 * at the same time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ShakeFromFindFriendsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun aShakeListsTheUsersShakingAtTheSameTime() {
        val bob = server.signUp("bob_shake")
        server.backend.call("POST", "users/${bob.id}/shake", bob.token)
        SignedInStart.signIn(server, "ann_shake")
        val main = SignedInStart.openMainTabs()
        main.navigationCoordinator.openFindFriends(main)
        val find = next(main, FindFriendsActivity::class.java)
        find.findViewById<View>(R.id.shake_button).performClick()
        val shake = next(find, JellyShakeActivity::class.java)
        val again = shake.findViewById<TextView>(R.id.shake_button)
        assertEquals("Shake to find friends", again.text.toString())
        again.performClick()
        idleUntil { "bob_shake" in viewTexts(shake.window.decorView) }
        // Ann's shake reached the stand-in: bob, shaking too, finds her.
        val shaking = server.backend.call("GET", "users/shaking", bob.token).jsonArray
        assertEquals(listOf("ann_shake"), shaking.map { it.jsonObject["name"]!!.jsonPrimitive.content })
    }
}
