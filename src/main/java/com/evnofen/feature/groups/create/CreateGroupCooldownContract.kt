package com.evnofen.feature.groups.create

import android.content.Context
import android.content.Intent
import c.a_2

class CreateGroupCooldownContract : a_2<Long, Unit>() {

    /**
     * The key must match the one CreateGroupCooldownDialogActivity reads.
     */
    override fun a(context: Context, input: Long): Intent =
        Intent(context, CreateGroupCooldownDialogActivity::class.java).apply {
            putExtra("groupCooldownTime", input)
        }

    /**
     * The result is ignored. Output is Unit whatever the result code.
     */
    override fun c(resultCode: Int, intent: Intent?) {
    }
}
