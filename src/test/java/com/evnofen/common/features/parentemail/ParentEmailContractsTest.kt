/*
 * Checks three activity result contracts. Each createIntent must target its screen and carry its
 * input as extras, and each parseResult must turn a result code and an optional Intent into a
 * Boolean. For the add contract the result is true for RESULT_OK with the success extra, and false
 * when the screen is canceled or returns no Intent. Most extra keys are written here as literals,
 * so renaming a key in a contract breaks these tests.
 */
package com.evnofen.common.features.parentemail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.contracts.DaldeLioSuccessInput
import app.contracts.EmailSubmitArgs
import com.evnofen.common.features.daldelio.success.DaldeLioSuccessActivity
import com.evnofen.common.features.daldelio.success.DaldeLioSuccessContract
import com.evnofen.common.features.parentemail.add.JWMParentEmailActivity
import com.evnofen.common.features.parentemail.add.ParentEmailContract
import com.evnofen.common.features.parentemail.success.ParentEmailSuccessActivity
import com.evnofen.common.features.parentemail.success.ParentEmailSuccessContract
import email.EmailSubmitRequest
import enums.PlatformIdentity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The parent-email and game-username screens are opened and answered through their contracts. */
@RunWith(RobolectricTestRunner::class)
class ParentEmailContractsTest {

    /**
     * Application context, used only to build the intents.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theAddScreenOpensForTheUserAndGameAndCountsOnlyAConfirmedSubmit() {
        val contract = ParentEmailContract()
        // A user id plus a game identity; the game travels as a string under Game_Type and is read
        // back with PlatformIdentity.fromString.
        val intent = contract.createIntent(context, EmailSubmitArgs("u1", PlatformIdentity.RobloxID))

        assertEquals(JWMParentEmailActivity::class.java.name, intent.component?.className)
        assertEquals("u1", intent.getStringExtra("userId"))
        assertEquals(PlatformIdentity.RobloxID, PlatformIdentity.fromString(intent.getStringExtra("Game_Type")!!))

        // The success flag is a Boolean extra, and the same Intent is parsed under two result
        // codes to show that the code matters.
        val done = Intent().putExtra("ParentEmailActivitySubmitSuccess", true)
        assertEquals(true, contract.parseResult(Activity.RESULT_OK, done))
        assertEquals(false, contract.parseResult(Activity.RESULT_CANCELED, done))
        // A null Intent gives false rather than failing.
        assertEquals(false, contract.parseResult(Activity.RESULT_OK, null))
    }

    @Test
    fun withoutAGameTheAddScreenGetsNoGameType() {
        // With both fields null, the intent carries no Game_Type extra at all.
        val intent = ParentEmailContract().createIntent(context, EmailSubmitArgs(null, null))

        assertNull(intent.getStringExtra("Game_Type"))
    }

    @Test
    fun theSuccessScreenGetsTheSubmittedEmailAndBackCountsAsUnsuccessful() {
        val contract = ParentEmailSuccessContract()
        // The avatar Uri is sent in its string form under Profile_Image_Uri, as the assert below
        // expects.
        val request = EmailSubmitRequest("u1", "mum@example.com", "Sam", Uri.parse("content://avatar/1"))
        val intent = contract.createIntent(context, request)

        assertEquals(ParentEmailSuccessActivity::class.java.name, intent.component?.className)
        assertEquals("mum@example.com", intent.getStringExtra("Parent_Email"))
        assertEquals("Sam", intent.getStringExtra("User_Name"))
        assertEquals("content://avatar/1", intent.getStringExtra("Profile_Image_Uri"))

        // RESULT_OK alone is not enough: without the success extra the result is false, which is
        // the unsuccessful case that leaving by back represents.
        assertFalse(contract.parseResult(Activity.RESULT_OK, null))
        assertTrue(contract.parseResult(Activity.RESULT_OK, Intent().putExtra("ParentEmailSuccessActivitySubmitSuccess", true)))
    }

    @Test
    fun theGameUsernameSuccessScreenAnswersTrueOnlyWhenSubmitted() {
        val contract = DaldeLioSuccessContract()
        // The second input is null; only the user id extra is checked.
        val intent = contract.createIntent(context, DaldeLioSuccessInput("u1", null))

        assertEquals(DaldeLioSuccessActivity::class.java.name, intent.component?.className)
        assertEquals("u1", intent.getStringExtra(DaldeLioSuccessActivity.EXTRA_USER_ID))

        // Here the extra keys come from the activity's own constants instead of literals.
        val submitted = Intent().putExtra(DaldeLioSuccessActivity.EXTRA_SUBMIT_SUCCESS, true)
        assertTrue(contract.parseResult(Activity.RESULT_OK, submitted))
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, submitted))
    }
}
