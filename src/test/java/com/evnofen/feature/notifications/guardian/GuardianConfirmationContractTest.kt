/*
 * Checks the guardian confirmation contract alone. Its intent must target
 * GuardianConfirmationActivity and carry the parent email under "Parent_Email". parseResult must
 * report success only when the code is RESULT_OK and the result intent holds "SUBMIT_SUCCESS_2"
 * set to true.
 */
package com.evnofen.feature.notifications.guardian

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuardianConfirmationContractTest {

    private val contract = GuardianConfirmationContract()

    @Test
    fun opensTheConfirmationScreenWithTheParentEmail() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), "parent@example.com")

        assertEquals(GuardianConfirmationActivity::class.java.name, intent.component?.className)
        assertEquals("parent@example.com", intent.getStringExtra("Parent_Email"))
    }

    @Test
    fun succeedsOnlyWhenTheScreenReportsSuccess() {
        val success = Intent().putExtra("SUBMIT_SUCCESS_2", true)
        val failure = Intent().putExtra("SUBMIT_SUCCESS_2", false)

        assertTrue(contract.parseResult(Activity.RESULT_OK, success))
        // RESULT_OK alone is not enough: with the extra false, the contract still reports failure.
        assertFalse(contract.parseResult(Activity.RESULT_OK, failure))
        // Closing the screen sets no result: cancelled, no extra.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null))
        // The extra alone is not enough either: a cancelled code with a true extra still fails.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, success))
    }
}
