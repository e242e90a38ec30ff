/*
 * A launch contract for the parent email activity. It passes the user id and the game type's enum
 * name as extras, and it yields true only when the activity returns RESULT_OK with the success
 * extra set.
 */
package com.evnofen.common.features.parentemail.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.contracts.EmailSubmitArgs

class ParentEmailContract : ActivityResultContract<EmailSubmitArgs, Boolean?>() {
    override fun createIntent(context: Context, input: EmailSubmitArgs): Intent {
        return Intent(context, JWMParentEmailActivity::class.java).also {
            it.putExtra("userId", input.userId)
            it.putExtra("Game_Type", input.gameType?.name)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        val success = intent?.getBooleanExtra("ParentEmailActivitySubmitSuccess", false) ?: false
        // Example: RESULT_OK with the extra false gives false, and RESULT_CANCELED gives false
        // whatever the extra holds. The result is never null.
        return resultCode == Activity.RESULT_OK && success
    }
}
