/*
 * Opens DaldeLioSettingsActivity with the settings input packed into named intent extras, and
 * reads the activity's result back as a single Boolean.
 */
package com.evnofen.common.features.daldelio.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.contracts.DaldeLioSettingsInput as GameUsernameSettingsInput

class DaldeLioSettingsContract : ActivityResultContract<GameUsernameSettingsInput, Boolean>() {
    override fun createIntent(context: Context, input: GameUsernameSettingsInput): Intent =
        Intent(context, DaldeLioSettingsActivity::class.java).apply {
            // gameType is nullable, so a null name is stored under "Game_Type" when no game type
            // is given.
            putExtra("Game_Type", input.gameType?.name)
            putExtra("Show_Back_Button", input.showBackButton)
            putExtra("Show_Dismiss_Button", input.showDismissButton)
            putExtra("Area_Launched", input.area.area)
            putExtra("Show_Game_Username_Success", input.showSuccess)
        }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        resultCode == Activity.RESULT_OK && (intent?.getBooleanExtra("GameUsernamesEntryActivitySubmitSuccess", false) ?: false)
}
