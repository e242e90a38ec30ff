/*
 * Starts ParentEmailSuccessActivity with the submit request's fields as string extras, and turns
 * the activity's result back into a Boolean.
 */
package com.evnofen.common.features.parentemail.success

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import email.EmailSubmitRequest

class ParentEmailSuccessContract : ActivityResultContract<EmailSubmitRequest, Boolean>() {

    override fun createIntent(context: Context, input: EmailSubmitRequest): Intent =
        Intent(context, ParentEmailSuccessActivity::class.java).apply {
            putExtra("userId", input.userId)
            putExtra("Parent_Email", input.parentEmail)
            putExtra("User_Name", input.userName)
            putExtra("Profile_Image_Uri", input.profileImageUri?.toString())
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        // A missing result intent, as when the screen is left with back, or a missing flag gives
        // false; true needs both the flag and RESULT_OK.
        val success = intent?.getBooleanExtra("ParentEmailSuccessActivitySubmitSuccess", false) ?: false
        return success && resultCode == Activity.RESULT_OK
    }
}
