/*
 * Checks, against the backend rule's server, that the signed-in app can report and block another
 * user from that user's profile. Each test sets up users, posts and follows straight on the
 * backend, then signs in through SignedInStart and opens the main tabs. It gets each newly started
 * activity from next(). In the second test the reported account is deleted first, so the backend
 * refuses the report and the actions screen must close with no done dialog.
 */
package com.evnofen.feature.profile

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.evnofen.feature.profile.actions.ProfileActionsActivity
import com.jalromex.popjam.JCApp
import com.jalromex.popjam.R
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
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
 * Another user's profile, opened from their post's name in the home feed: its report button opens
 * the user actions, which report and block the user on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class ProfileActionsTest {
    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun anotherUserIsReportedAndBlockedFromTheirProfile() {
        val bob = server.signUp("bob_block")
        // bob's post is made on the backend before ann signs in, so it already exists when her
        // feed loads.
        server.backend.call("POST", "users/${bob.id}/postToFeed", bob.token, buildJsonObject { put("text", "bob's post") })
        SignedInStart.signIn(server, "ann_block")
        // A separate backend login gives ann's id and token for the follow and blocked calls made
        // directly on the server.
        val (annId, annToken) = server.backend.call("POST", "users/login", body = buildJsonObject { put("username", "ann_block"); put("password", "secret") })
            .jsonObject.let { it["userId"]!!.jsonPrimitive.content to it["sessionToken"]!!.jsonPrimitive.content }
        // bob is followed before the tabs open, so his post can reach ann's home feed.
        server.backend.call("POST", "users/$annId/followUser", annToken, buildJsonObject { put("userId", bob.id) })
        val main = SignedInStart.openMainTabs()
        idleUntil { "bob's post" in viewTexts(main.window.decorView) }
        main.findViewById<View>(R.id.feed_item_profile_name).performClick()
        val profile = next(main, ProfileActivity::class.java)
        idleUntil { profile.findViewById<TextView>(R.id.title_text_id).text.toString() == "bob_block" }

        profile.findViewById<View>(R.id.T).performClick()
        val report = next(profile, ProfileActionsActivity::class.java)
        report.findViewById<View>(R.id.primary_button).performClick()
        // The confirmed dialog sends the report, and the wait ends once bob's reports list exactly
        // ann's id.
        SignedInStart.confirmDialog()
        idleUntil { server.backend.reports(bob.id) == listOf(annId) }
        // The stand-in's answer shows the done dialog, whose button closes the actions.
        SignedInStart.confirmDialog()
        idleUntil { report.isFinishing }

        // Clicking the same view again on the still-open profile starts a fresh actions screen,
        // used here to block.
        profile.findViewById<View>(R.id.T).performClick()
        val block = next(profile, ProfileActionsActivity::class.java)
        block.findViewById<View>(R.id.secondary_button).performClick()
        SignedInStart.confirmDialog()
        // Reads ann's blocked users from the backend as a list of ids; the wait needs that list to
        // be exactly bob's id.
        fun blocked() = server.backend.call("GET", "users/$annId/blocked", annToken).jsonObject["users"]!!.jsonArray
            .map { it.jsonObject["id"]!!.jsonPrimitive.content }
        idleUntil { blocked() == listOf(bob.id) }
    }

    @Test
    fun aReportTheStandInRefusesClosesTheActionsAtOnce() {
        val cy = server.signUp("cy_block")
        SignedInStart.signIn(server, "dee_block")
        val main = SignedInStart.openMainTabs()
        main.findViewById<View>(R.id.tab_profile).performClick()
        // Waits for a ProfileFragment whose view is created, since its navigationCoordinator opens
        // the other profile next.
        idleUntil { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().first().navigationCoordinator.openProfile(main, cy.id)
        val profile = next(main, ProfileActivity::class.java)
        idleUntil { profile.findViewById<TextView>(R.id.title_text_id).text.toString() == "cy_block" }
        profile.findViewById<View>(R.id.T).performClick()
        val report = next(profile, ProfileActionsActivity::class.java)
        // The account is gone from the stand-in, which refuses the report: no done dialog, the actions close.
        server.backend.call("DELETE", "users/${cy.id}", cy.token)
        report.findViewById<View>(R.id.primary_button).performClick()
        SignedInStart.confirmDialog()
        // No second confirmDialog is made here: the screen must finish by itself once the backend
        // refuses.
        idleUntil { report.isFinishing }
    }
}
