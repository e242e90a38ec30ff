/*
 * Launches ImagePostEmailCaptureActivity and turns its reply into an
 * ImagePostEmailCaptureContractResult, or null when the code is not RESULT_OK.
 */
package com.evnofen.common.features.creationtool.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ImagePostEmailCaptureContract : ActivityResultContract<String, ImagePostEmailCaptureContractResult?>() {
    override fun createIntent(
        context: Context,
        input: String,
    ): Intent {
        return Intent(context, ImagePostEmailCaptureActivity::class.java)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ): ImagePostEmailCaptureContractResult? {
        // A missing intent and a missing extra both read as false.
        val result = intent?.getBooleanExtra(RESULT_KEY, false) ?: false
        val groupId = intent?.getStringExtra("groupId")
        // Extras are read before the code is checked, but any other code discards them.
        return if (resultCode == Activity.RESULT_OK) ImagePostEmailCaptureContractResult(result, groupId) else null
    }

    internal companion object {
        const val RESULT_KEY = "IMAGE_PERMISSION_RESULT"
    }
}
