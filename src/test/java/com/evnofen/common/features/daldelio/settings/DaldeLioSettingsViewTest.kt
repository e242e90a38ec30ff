/*
 * Tests the game usernames card on its own. Built on an AppCompat theme with a recording
 * interactor, it renders a ConnectedGamesViewState, and its Save button calls onSubmit with the
 * text of both username fields.
 */
package com.evnofen.common.features.daldelio.settings

import android.view.View
import androidx.appcompat.R as AppCompatR
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import android.view.ContextThemeWrapper
import app.state2.UsernameState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.viewstate.ConnectedGamesViewState
import enums.PlatformIdentity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The game usernames card: a stored username fills its field, and Save hands both fields to the
 * screen, which submits them to the view models.
 */
@RunWith(RobolectricTestRunner::class)
class DaldeLioSettingsViewTest {

    @Test
    fun rendersStoredUsernameAndSubmitsBothFields() {
        // The card is inflated from the application context wrapped in an AppCompat theme, which
        // AppCompat widgets need.
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Context>(), AppCompatR.style.Theme_AppCompat_Light
        )
        // Each onSubmit call adds one (roblox, minecraft) pair, so the list shows both the values
        // and how many submits happened.
        val submitted = mutableListOf<Pair<String, String>>()
        val view = DaldeLioSettingsView(context)
        view.interactor = object : DaldeLioSettingsView.Interactor {
            override fun onGameTypeSelected(platform: PlatformIdentity) {}
            override fun onHelpClicked() {}
            override fun onRobloxInputChanged(input: String) {}
            override fun onMinecraftInputChanged(input: String) {}
            override fun onSubmit(robloxUsername: String, minecraftUsername: String) {
                submitted += robloxUsername to minecraftUsername
            }
            override fun onCancelled() {}
            override fun onClosed() {}
        }
        // Buttons are set up before rendering, with the dismiss button shown and no back button.
        view.setupButtons(showBackButton = false, showDismissButton = true)

        val roblox = UsernameState(UsernameStep.RobloxId, input = "builder42", output = UsernameStatus.VALID)
        // Only the Roblox state is given, as a VALID username "builder42". The Minecraft section
        // is enabled but has no stored value, so its field stays empty.
        view.render(ConnectedGamesViewState(roblox, null, null, isMinecraftEnabled = true))

        val robloxInput = view.findViewById<android.widget.EditText>(app.R.id.robloxInput)
        assertEquals("builder42", robloxInput.text.toString())
        val saveButton = view.findViewById<View>(app.R.id.button)
        // A VALID Roblox username leaves Save enabled.
        assertEquals(true, saveButton.isEnabled)
        saveButton.performClick()
        // One click gives exactly one submit, with the Roblox text and an empty string from the
        // empty Minecraft field.
        assertEquals(listOf("builder42" to ""), submitted)
    }
}
