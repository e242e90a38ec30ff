/*
 * Adapts the cooldown screen to the Activity Result API. The Long input becomes the
 * "groupCooldownTime" extra that CreateGroupCooldownDialogActivity reads. The result is discarded,
 * so the caller only learns that the screen closed.
 */
package com.evnofen.feature.groups.create

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class CreateGroupCooldownContract : ActivityResultContract<Long, Unit>() {

    override fun createIntent(context: Context, input: Long): Intent =
        Intent(context, CreateGroupCooldownDialogActivity::class.java).apply {
            putExtra("groupCooldownTime", input)
        }

    override fun parseResult(resultCode: Int, intent: Intent?) {
    }
}
