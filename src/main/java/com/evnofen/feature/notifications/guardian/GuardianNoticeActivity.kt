/*
 * Shows the guardian email notice screen, passes typed text to the injected EmailViewModel and
 * renders each state it publishes. On submit it starts the guardian confirmation flow with the
 * entered email. It finishes with a "SUBMIT_SUCCESS" flag that is true only after confirmation
 * succeeds and false when the notice is closed. The view model is subscribed and reset in onCreate
 * and stopped in onDestroy.
 */
package com.evnofen.feature.notifications.guardian

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GuardianEmailNoticeBinding
import app.focus.FocusablePopup
import app.mvi.KeyboardController
import app.navigation3.AppNavigator
import app.resources.ColorIds
import app.viewmodel.email.EmailViewModel
import app.viewstate.EditTextViewState
import javax.inject.Inject

@AndroidEntryPoint
class GuardianNoticeActivity : Hilt_GuardianNoticeActivity(), GuardianEmailNoticeView.Interactor {

    @Inject lateinit var guardianEmailViewModel: EmailViewModel
    @Inject lateinit var navigator: AppNavigator

    /**
     * Created lazily, so the keyboard controller exists only once focus handling first needs it.
     */
    private val focusHelper: FocusablePopup<View> by lazy { KeyboardController(this) }

    private lateinit var confirmationLauncher: ActivityResultLauncher<String>
    private lateinit var binding: GuardianEmailNoticeBinding

    /**
     * Always reports RESULT_OK; the outcome travels only in the flag, which GuardianNoticeContract
     * reads together with the result code.
     */
    private fun finishWithResult(success: Boolean) {
        val intent = Intent().apply {
            putExtra("SUBMIT_SUCCESS", success)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuardianEmailNoticeBinding.inflate(layoutInflater)
        window?.setBackgroundDrawableResource(ColorIds.background)
        setContentView(binding.root)

        // The subscription is set up before reset, so any state the reset emits reaches the view.
        guardianEmailViewModel.subscribe {
            binding.noticeView.render(EditTextViewState(it))
        }
        guardianEmailViewModel.reset()
        binding.noticeView.interactor = this@GuardianNoticeActivity
        binding.noticeView.setupFocusListener()

        // A failed or cancelled confirmation does not finish this activity, so the notice stays
        // open.
        confirmationLauncher = navigator.registerGuardianConfirmation(
            this
        ) { success ->
            if (success) {
                finishWithResult(true)
            }
        }
    }

    override fun onDestroy() {
        guardianEmailViewModel.stop()
        super.onDestroy()
    }

    override fun onClose() {
        finishWithResult(false)
    }

    override fun onEmailSubmit(email: String) {
        // Hands the email to the confirmation contract, which puts it in the "Parent_Email" extra.
        confirmationLauncher.launch(email)
    }

    override fun onFocusLost(): Boolean = focusHelper.requestFocus(binding.noticeView)

    override fun onTextSubmit(input: String) = guardianEmailViewModel.updateInput(input)

    override fun onLegalClick() {
        navigator.openPrivacyPolicy(this)
    }

    companion object
}
