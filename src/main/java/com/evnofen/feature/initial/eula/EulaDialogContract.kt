/*
 * Launches EulaDialogActivity with no input and returns true only when that activity finished with
 * RESULT_OK; cancel or any other result code gives false.
 */
package com.evnofen.feature.initial.eula

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class EulaDialogContract : ActivityResultContract<Unit, Boolean>() {
  override fun createIntent(context: Context, input: Unit): Intent =
    Intent(context, EulaDialogActivity::class.java)

  override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
    resultCode == Activity.RESULT_OK
}
