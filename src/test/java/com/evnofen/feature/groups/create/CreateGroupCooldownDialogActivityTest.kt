/*
 * Opens the cooldown dialog through the intent its contract builds and lets the main looper run
 * for one second. It then checks the formatted time left and that OK closes the dialog. A second
 * test checks what the contract makes of a result.
 */
package com.evnofen.feature.groups.create

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.test.core.app.ApplicationProvider
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CreateGroupCooldownDialogActivityTest {

    /**
     * Works out as (26 × 60 + 3) × 60 + 30 = 93,810 seconds, or 93,810,000 ms.
     */
    private val cooldown = ((26L * 60 + 3) * 60 + 30) * 1000 // 1 day, 2 hours, 3 minutes and 30 s

    @Test
    fun cooldownDialogCountsDownTheTimeLeftAndOkCloses() {
        val intent = CreateGroupCooldownContract()
            .createIntent(ApplicationProvider.getApplicationContext(), cooldown)
        val activity = Robolectric.buildActivity(CreateGroupCooldownDialogActivity::class.java, intent)
            .setup().get()

        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        val timerText = activity.findViewById<TextView>(R.id.timer_text)
        // One second later 93,809 s are left, and the expected text shows them as days, hours and
        // minutes, with the seconds dropped.
        assertEquals("01:02:03", timerText.text.toString())

        val ok = activity.findViewById<AppCompatButton>(R.id.okButton)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cooldownResultIsIgnored() {
        // Even a cancelled result with no data parses to Unit, so callers get nothing back.
        assertEquals(Unit, CreateGroupCooldownContract().parseResult(Activity.RESULT_CANCELED, null))
    }
}
