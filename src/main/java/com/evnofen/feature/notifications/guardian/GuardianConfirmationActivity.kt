/*
 * Shows the guardian email confirmation for the address in the "Parent_Email" extra and lets the
 * user resend it through the injected EmailViewModel. The view model's success callback ends the
 * activity with a boolean "SUBMIT_SUCCESS_2" extra, while closing from the view finishes with no
 * result set. The view model is reset on create and stopped on destroy.
 */
package com.evnofen.feature.notifications.guardian

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.resources.ColorIds
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GuardianEmailConfirmationBinding
import app.viewmodel.email.EmailViewModel
import app.navigation3.AppNavigator
import javax.inject.Inject

@AndroidEntryPoint
class GuardianConfirmationActivity :
  Hilt_GuardianConfirmationActivity(), GuardianEmailConfirmationView.Interactor {

  @Inject
  lateinit var navigationCoordinator: AppNavigator

  @Inject
  lateinit var guardianEmailViewModel: EmailViewModel

  /**
   * A missing extra becomes an empty string, so render always gets a non-null address.
   */
  private val email: String by lazy { intent.getStringExtra("Parent_Email").orEmpty() }
  private lateinit var binding: GuardianEmailConfirmationBinding

  /**
   * RESULT_OK is used for both outcomes, so callers must read the boolean extra to tell success
   * from failure.
   */
  private fun finishWithResult(isSuccess: Boolean) {
    val returnIntent = Intent()
    returnIntent.putExtra("SUBMIT_SUCCESS_2", isSuccess)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = GuardianEmailConfirmationBinding.inflate(layoutInflater)

    window?.setBackgroundDrawableResource(ColorIds.windowBackground)

    setContentView(binding.root)

    // Only a non-blank submitted email finishes with a positive result.
    guardianEmailViewModel.setSuccessCallback { submittedEmail ->
      finishWithResult(!submittedEmail.isNullOrBlank())
    }
    guardianEmailViewModel.reset()
    binding.confirmation.interactor = this
    binding.confirmation.render(email)
  }

  override fun onDestroy() {
    guardianEmailViewModel.stop()
    super.onDestroy()
  }

  override fun onClose() {
    finish()
  }

  /**
   * Resending hands the address back to the view model; its success callback then decides the
   * result.
   */
  override fun onResendEmail(email: String) {
    guardianEmailViewModel.updateEmail(email)
  }

  companion object
}
