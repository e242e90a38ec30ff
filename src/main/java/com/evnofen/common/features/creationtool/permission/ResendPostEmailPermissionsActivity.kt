/*
 * Offers to resend the email for image posting. The view's resend action calls updateEmail with
 * null. Its close actions finish the screen, as does a successful submit.
 */
package com.evnofen.common.features.creationtool.permission

import android.os.Bundle
import app.binding.ResendPostEmailPermissionsBinding
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel.email.EmailViewModel
import javax.inject.Inject
import app.navigation3.AppNavigator

@AndroidEntryPoint
class ResendPostEmailPermissionsActivity :
    Hilt_ResendPostEmailPermissionsActivity(),
    ResendPostEmailPermissionsView.Interactor {
    @Inject
    lateinit var guardianEmailViewModel: EmailViewModel

    @Inject
    lateinit var navigator: AppNavigator

    private lateinit var binding: ResendPostEmailPermissionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ResendPostEmailPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view's buttons do nothing until this assignment.
        binding.permissions.interactor = this
        // A successful email submit closes the screen without setting a result.
        guardianEmailViewModel.setSuccessCallback { finish() }
    }

    override fun onDestroy() {
        guardianEmailViewModel.stop()
        super.onDestroy()
    }

    override fun onClose() {
        finish()
    }

    override fun onResend() {
        // Passes null rather than an address; the view model decides what happens then.
        guardianEmailViewModel.updateEmail(null)
    }
}
