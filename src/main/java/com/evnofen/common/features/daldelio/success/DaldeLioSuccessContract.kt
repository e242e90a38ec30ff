/*
 * Launches DaldeLioSuccessActivity with the input's user id and profile image URI as extras, and
 * turns its result into a Boolean.
 */
package com.evnofen.common.features.daldelio.success

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.contracts.DaldeLioSuccessInput as GameUsernameInput

class DaldeLioSuccessContract : ActivityResultContract<GameUsernameInput, Boolean>() {

    override fun createIntent(context: Context, input: GameUsernameInput) =
        Intent(context, DaldeLioSuccessActivity::class.java).apply {
            putExtra(DaldeLioSuccessActivity.EXTRA_USER_ID, input.userId)
            putExtra(DaldeLioSuccessActivity.EXTRA_PROFILE_IMAGE_URI, input.profileImageUri)
        }

    /**
     * True only for RESULT_OK with the flag set; a cancel, a missing intent or a missing extra all
     * give false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        resultCode == Activity.RESULT_OK &&
            intent?.getBooleanExtra(DaldeLioSuccessActivity.EXTRA_SUBMIT_SUCCESS, false) ?: false
}
