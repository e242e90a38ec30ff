/*
 * Launches CreationToolInputActivity with an optional group id in the "groupId" extra and reads
 * its CreationToolInputResult back. Any result code other than RESULT_OK, or a missing intent,
 * gives null.
 */
package com.evnofen.common.features.creationtool.textinput

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CreationToolInputContract : ActivityResultContract<String?, CreationToolInputResult?>() {

    override fun createIntent(context: Context, input: String?): Intent {
        return Intent(context, CreationToolInputActivity::class.java).apply {
            putExtra("groupId", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CreationToolInputResult? {
        val result = intent?.getParcelableExtra<CreationToolInputResult>("Creation_Tool_Input_Result")

        // The extra is read first but dropped unless the result is OK, so a canceled return gives
        // null even if the extra is present.
        return if (resultCode == Activity.RESULT_OK) result else null
    }

}
