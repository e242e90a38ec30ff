/*
 * Shows the confirmation screen after a parent email is submitted, reading its inputs from the
 * intent extras that ParentEmailSuccessContract writes. onCreate binds the view with those extras.
 * It then subscribes to the injected Player so that each progress state re-renders the avatar
 * header, and loads by user id when one is present. The view calls back through the Interactor:
 * the message link opens the parents page, and both close and continue finish with a success
 * result.
 */
package com.evnofen.common.features.parentemail.success

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import app.viewstate.UserAvatarViewState
import dagger.hilt.android.AndroidEntryPoint
import app.navigation3.AppNavigator
import app.user.Player
import javax.inject.Inject

@AndroidEntryPoint
class ParentEmailSuccessActivity : Hilt_ParentEmailSuccessActivity(), ParentEmailSuccessView.Interactor {

    companion object

    @Inject
    lateinit var userViewModel: Player

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * These extra keys have to match the ones the contract writes, or the values read as null.
     */
    private val userIdProvider: String? by lazy {
        intent.getStringExtra("userId")
    }

    private val parentEmailProvider: String by lazy {
        intent.getStringExtra("Parent_Email") ?: ""
    }

    private val userNameProvider: String? by lazy {
        intent.getStringExtra("User_Name")
    }

    private val profileImageUriProvider: Uri? by lazy {
        intent.getStringExtra("Profile_Image_Uri")?.toUri()
    }

    private val view: ParentEmailSuccessView by lazy {
        ParentEmailSuccessView(this).apply {
            interactor = this@ParentEmailSuccessActivity
        }
    }

    private fun finishWithResult(success: Boolean) {
        val resultIntent = Intent().apply {
            putExtra("ParentEmailSuccessActivitySubmitSuccess", success)
        }
        // The result code is RESULT_OK whatever the flag is, and the contract reports success only
        // when both the code and the flag agree.
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(view)

        view.bind(parentEmailProvider, userNameProvider, profileImageUriProvider)
        // bind runs before this subscription because render reuses the email that bind stores for
        // the header text.
        userViewModel.setOnProgress { state -> view.render(UserAvatarViewState(state)) }

        // Without a user id there is no avatar to load, so the placeholder is shown
        userIdProvider?.let { id ->
            userViewModel.loadUrl(id)
        } ?: view.showDefaultAvatar()
    }

    override fun onDestroy() {
        userViewModel.stop()
        super.onDestroy()
    }

    override fun onMessageClicked() {
        navigator.openParentsPage(this)
    }

    override fun onContinueClicked() {
        finishWithResult(true)
    }
}
