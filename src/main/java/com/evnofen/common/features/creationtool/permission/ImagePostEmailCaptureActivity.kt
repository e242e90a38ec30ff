/*
 * Collects an email address for image posting and returns whether posting is allowed. onCreate
 * renders each view-model state into the notice view, registers the success callback and resets
 * the view model. Only after that does it make this activity the view's interactor. The view's
 * typing and submit events are forwarded to the view model. onClose and the success callback both
 * leave through finishWithResult.
 */
package com.evnofen.common.features.creationtool.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.ImagePostEmailCaptureBinding
import dagger.hilt.android.AndroidEntryPoint
import app.viewmodel.email.EmailViewModel
import app.focus.FocusablePopup
import javax.inject.Inject
import app.mvi.KeyboardController
import app.navigation3.AppNavigator
import outcome.Outcome
import app.user.PermissionViewModel
import app.viewstate.EditTextViewState

@AndroidEntryPoint
class ImagePostEmailCaptureActivity :
    Hilt_ImagePostEmailCaptureActivity(),
    ImagePostEmailCaptureView.Interactor {
    /**
     * Built lazily, so it is first created when the notice view asks for focus.
     */
    private val keyboardController: KeyboardController by lazy { KeyboardController(this) }
    /**
     * Re-evaluated on each access as a cast of the same controller, so it holds no state of its
     * own.
     */
    private val focusPopup get() = keyboardController as FocusablePopup<View>

    @Inject
    lateinit var guardianEmailViewModel: EmailViewModel

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    @Inject
    lateinit var navigator: AppNavigator

    private lateinit var binding: ImagePostEmailCaptureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImagePostEmailCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        guardianEmailViewModel.subscribe {
            binding.noticeView.render(EditTextViewState(it))
        }

        // After a successful email submit, posting permission is checked again with the sheet
        // shown, and the screen finishes with canPost true only for Outcome.Success.
        guardianEmailViewModel.setSuccessCallback {
            permissionViewModel.getPostPermission(forceRefresh = true) { permission, _ ->
                finishWithResult(canPost = permission is Outcome.Success)
            }
        }

        guardianEmailViewModel.reset()
        // Until this is assigned, the view's callbacks see a null interactor and do nothing.
        binding.noticeView.interactor = this
        binding.noticeView.bindFocusListener()
    }

    override fun onDestroy() {
        guardianEmailViewModel.stop()
        super.onDestroy()
    }

    /**
     * Always sets RESULT_OK, so the contract's parseResult gives a non-null result carrying
     * canPost; for example, onClose yields canPost false.
     */
    private fun finishWithResult(canPost: Boolean) {
        val data = Intent()
        data.putExtra(ImagePostEmailCaptureContract.RESULT_KEY, canPost)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onClose() {
        finishWithResult(canPost = false)
    }

    override fun onSubmitEmail(email: String) {
        guardianEmailViewModel.updateEmail(email)
    }

    /**
     * Returns whether the focus request on the notice view succeeded. The view calls this when the
     * email field loses focus.
     */
    override fun isNoticeFocused(): Boolean = focusPopup.requestFocus(binding.noticeView)

    override fun onInputChanged(input: String) {
        guardianEmailViewModel.updateInput(input)
    }

    override fun onLegalClick() {
        navigator.openPrivacyPolicy(this)
    }
}
