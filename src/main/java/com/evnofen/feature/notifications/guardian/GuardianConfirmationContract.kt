/*
 * Launches GuardianConfirmationActivity with the parent email as the "Parent_Email" extra. It
 * reads the reply as true only when the result code is RESULT_OK and the "SUBMIT_SUCCESS_2" extra
 * is true.
 */
package com.evnofen.feature.notifications.guardian

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class GuardianConfirmationContract: ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent {
        val intent = Intent(context, GuardianConfirmationActivity::class.java)
        intent.putExtra("Parent_Email", input)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A null intent or a missing extra counts as false.
        val result = (intent?.getBooleanExtra("SUBMIT_SUCCESS_2", false) ?: false)
        return resultCode == Activity.RESULT_OK && result
    }
}
