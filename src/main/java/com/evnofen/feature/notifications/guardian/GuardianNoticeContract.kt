/*
 * Launches GuardianNoticeActivity with no input. It returns true only when that activity finishes
 * with RESULT_OK and its "SUBMIT_SUCCESS" extra is true; a missing intent or extra reads as false.
 */
package com.evnofen.feature.notifications.guardian

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class GuardianNoticeContract: ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        Intent(context, GuardianNoticeActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        val result = (intent?.getBooleanExtra("SUBMIT_SUCCESS", false) ?: false)
        return resultCode == Activity.RESULT_OK && result
    }
}
