/*
 * Checks the EULA contract without the activity. Its intent must name EulaDialogActivity as the
 * component, and parseResult must map RESULT_OK to true and RESULT_CANCELED to false, each with no
 * result intent.
 */
package com.evnofen.feature.initial.eula

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EulaDialogContractTest {

    @Test
    fun acceptingTheEulaIsTheOnlySuccess() {
        val contract = EulaDialogContract()

        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), Unit)

        // An implicit intent has a null component, so this also requires the intent to be
        // explicit.
        assertEquals(EulaDialogActivity::class.java.name, intent.component?.className)
        assertTrue(contract.parseResult(Activity.RESULT_OK, null))
        // Declining (or backing out) cancels.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null))
    }
}
