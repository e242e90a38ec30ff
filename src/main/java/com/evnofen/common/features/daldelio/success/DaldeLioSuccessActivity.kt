/*
 * Shows a success screen with the user's avatar and returns a result once the view reports a
 * submit. onCreate wires the view, fills it from the launching intent, subscribes to progress
 * updates from the injected Player and starts a load by user id. onDestroy stops that Player.
 * Every submit finishes with RESULT_OK and a true flag under EXTRA_SUBMIT_SUCCESS.
 */
package com.evnofen.common.features.daldelio.success

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.user.Player
import app.viewstate.UserAvatarViewState
import javax.inject.Inject

class DaldeLioSuccessActivity : Hilt_DaldeLioSuccessActivity(),
    DaldeLioSuccessView.Interactor {

    companion object {
        const val EXTRA_USER_ID = "userId"
        const val EXTRA_PROFILE_IMAGE_URI = "Profile_Image_Uri"
        const val EXTRA_SUBMIT_SUCCESS = "DaldeLioSuccessActivitySubmitSuccess"
    }

    @Inject
    lateinit var userViewModel: Player

    private val userId: String? by lazy {
        intent.getStringExtra(EXTRA_USER_ID)
    }

    private val profileImageUri: Uri? by lazy {
        intent.getStringExtra(EXTRA_PROFILE_IMAGE_URI)?.let { Uri.parse(it) }
    }

    private val contentView: DaldeLioSuccessView by lazy {
        DaldeLioSuccessView(this).apply {
            interactor = this@DaldeLioSuccessActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(contentView)

        contentView.setStaticViewComponents(profileImageUri)

        // Registered before loadUrl so that updates from that load reach the view; each update
        // re-renders the avatar.
        userViewModel.setOnProgress {
            contentView.render(UserAvatarViewState(it))
        }

        if (userId != null) {
            userViewModel.loadUrl(userId!!)
        } else {
            // With no user id, the placeholder replaces the avatar that was loaded from the
            // profile URI just above.
            contentView.showPlaceholderAvatar()
        }
    }

    override fun onDestroy() {
        userViewModel.stop()
        super.onDestroy()
    }

    private fun finishWithResult(granted: Boolean) {
        val data = Intent()
        data.putExtra(EXTRA_SUBMIT_SUCCESS, granted)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSubmit() {
        finishWithResult(true)
    }
}
