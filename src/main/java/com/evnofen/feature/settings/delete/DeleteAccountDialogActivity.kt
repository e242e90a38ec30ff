/*
 * Shows the delete-account dialog as an activity. Confirming passes the intent's userId to
 * userViewModel.setSource, and cancelling finishes the activity. The callback registered with
 * setOnStall then decides the outcome: null finishes and opens the initial screen, and anything
 * else shows an error toast.
 */
package com.evnofen.feature.settings.delete

import android.os.Bundle
import android.widget.Toast
import app.navigation3.AppNavigator
import app.paint.addComposableToActivity
import app.resid.StringIds
import app.theme.PopjamTheme
import app.user.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DeleteAccountDialogActivity : Hilt_DeleteAccountDialogActivity() {
  @Inject lateinit var userViewModel: Player

  @Inject lateinit var navigationCoordinator: AppNavigator

  /**
   * Falls back to an empty string when the intent has no userId extra.
   */
  private val userId by lazy { intent.getStringExtra("userId") ?: "" }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    addComposableToActivity {
      PopjamTheme {
        DeleteAccountDialog({ userViewModel.setSource(userId) }, { finish() })
      }
    }

    userViewModel.setOnStall { it ->
      if (it == null) {
        finish()
        navigationCoordinator.openInitial(this)
      } else {
        Toast.makeText(this, StringIds.delete_account_error, Toast.LENGTH_LONG).show()
      }
    }
  }
}
