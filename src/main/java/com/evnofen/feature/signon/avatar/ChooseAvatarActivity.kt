/*
 * Sign-on screen for choosing an avatar. onCreate sets the content, wires the toolbar and view,
 * and subscribes so each controller emission is wrapped in an AvatarViewState and rendered. It
 * then starts the controller, which is stopped again in onDestroy.
 */
package com.evnofen.feature.signon.avatar

import android.os.Bundle
import app.alerts.model.Link
import app.mvi.inflateLayout
import app.viewstate.AvatarViewState
import com.evnofen.feature.signon.avatar.views.BaseAvatarView
import com.evnofen.feature.signon.avatar.views.ChooseAvatarView
import dagger.hilt.android.AndroidEntryPoint
import signonresources.LayoutIds
import app.resid.StringIds
import signonresources.ViewIds

@AndroidEntryPoint
class ChooseAvatarActivity: Hilt_ChooseAvatarActivity() {

    val mainView: BaseAvatarView by lazy {
        (findViewById<ChooseAvatarView>(ViewIds.avatarView)).apply {
            this.inflateLayout(LayoutIds.chooseAvatarView)
            interactor = this@ChooseAvatarActivity
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before toolbar and mainView are used, since both resolve their views with
        // findViewById on first access.
        setContentView(LayoutIds.activityChooseAvatar)
        setSupportActionBar(toolbar)
        toolbar.setTitleText(getString(StringIds.firstId))
        mainView.bind()
        viewModel.subscribe {
            mainView.render(AvatarViewState(it))
        }
        viewModel.start()
    }

    override fun onDestroy() {
        viewModel.stop()
        super.onDestroy()
    }

    /**
     * The link is ignored, so any selection, even null, opens find friends.
     */
    override fun onAvatarSelected(link: Link?) {
        navigator.openFindFriends(this)
    }

    override fun onRefresh() {
        // Refresh simply calls start again on the same controller.
        viewModel.start()
    }
}
