/*
 * Base for the avatar screens: it holds the injected AvatarController and AppNavigator and
 * forwards item selection to the controller. The toolbar is looked up lazily, so subclasses must
 * set their content view before first touching it.
 */
package com.evnofen.feature.signon.avatar

import androidx.appcompat.app.AppCompatActivity
import app.avatar.AvatarController
import app.navigation3.AppNavigator
import app.mvi.inflateLayout
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import com.evnofen.feature.signon.avatar.views.BaseAvatarView
import javax.inject.Inject
import signonresources.LayoutIds
import signonresources.ViewIds

abstract class BaseAvatarActivity: AppCompatActivity(), BaseAvatarView.Interactor {

    @Inject
    lateinit var viewModel: AvatarController

    @Inject
    lateinit var navigator: AppNavigator

    protected val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(ViewIds.toolbar).apply {
            this.inflateLayout(LayoutIds.avatarToolbar)
            setLeftButtonVisible(true)
            // The left button calls the open close method, so subclasses can change what leaving
            // the screen does.
            setLeftButtonAction { close() }
        }
    }

    override fun onItemSelected(id: String) {
        viewModel.selectAvatar(id)
    }

    open fun close() {
        finish()
    }
}
