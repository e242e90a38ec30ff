/*
 * Screen for changing an existing avatar, with the same controller wiring as the choose screen. A
 * Player view model receives the picked link, and its error callback finishes the screen when the
 * error is null. Creating an own avatar opens another tool, and any RESULT_OK coming back from it
 * leaves this screen.
 */
package com.evnofen.feature.signon.avatar

import android.content.Intent
import android.os.Bundle
import app.alerts.model.Link
import app.mvi.inflateLayout
import app.user.Player
import app.viewstate.AvatarViewState
import com.evnofen.feature.signon.avatar.views.BaseAvatarView
import com.evnofen.feature.signon.avatar.views.UpdateAvatarView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import signonresources.LayoutIds
import app.resid.StringIds
import signonresources.ViewIds

@AndroidEntryPoint
class UpdateAvatarActivity: Hilt_UpdateAvatarActivity(), BaseAvatarView.Interactor.CreateOwnInteractor {
    @Inject
    lateinit var userViewModel: Player

    val mainView: BaseAvatarView by lazy {
        (findViewById<UpdateAvatarView>(ViewIds.avatarView)).apply {
            this.inflateLayout(LayoutIds.updateAvatarView)
            interactor = this@UpdateAvatarActivity
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so an OK result from any launched activity goes back.
        if (resultCode == RESULT_OK) {
            onBackPressed()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activityUpdateAvatar)
        setSupportActionBar(toolbar)
        toolbar.setTitleText(getString(StringIds.secondId))
        mainView.bind()
        // A null error means the update went through
        userViewModel.setOnError { throwable ->
            if (throwable == null) {
                this@UpdateAvatarActivity.finish()
            }
        }
        viewModel.subscribe {
            mainView.render(AvatarViewState(it))
        }
        viewModel.start()
    }

    override fun onDestroy() {
        viewModel.stop()
        // Both view models are stopped before the activity is torn down.
        userViewModel.stop()
        super.onDestroy()
    }

    override fun onAvatarSelected(link: Link?) {
        // A null link is ignored here, unlike the choose screen, where any selection navigates on.
        link?.let { userViewModel.setState(it) }
    }

    override fun onRefresh() {
        viewModel.start()
    }

    override fun onCreateOwnClicked() {
        // Creating an own avatar opens the creation tool for a profile image.
        navigator.openCreateProfileImage(this)
    }
}
