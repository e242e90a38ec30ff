/*
 * Shows a screen with a back-button toolbar and a view holding two actions, and turns the view's
 * taps into navigation. The view reports taps through its Interactor, which this activity
 * implements. A search tap launches a screen registered for results, and a shake tap opens the
 * shake screen through the injected navigator. The toolbar and the view are looked up lazily, so
 * their setup runs the first time onCreate touches them.
 */
package com.jalromex.popjam.ui.find_friends

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jalromex.popjam.R
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import dagger.hilt.android.AndroidEntryPoint
import mvi.inflateLayout
import javax.inject.Inject
import app.navigation3.AppNavigator
import app.contracts.SearchFriendsRequest

@AndroidEntryPoint
class FindFriendsActivity : Hilt_FindFriendsActivity(), FindFriendsView.Interactor {

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * On first access this inflates the back-button layout into the toolbar, sets the title and
     * makes the left button close the screen.
     */
    private val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(R.id.toolbar).apply {
            inflateLayout(this, R.layout.a_popjam_toolbar_back_button)
            setTitleText(context.getString(R.string.find_friends_title))
            setLeftButtonVisible(true)
            setLeftButtonAction { finishScreen() }
        }
    }

    /**
     * Setting interactor to this activity routes the view's button taps to onSearchClicked and
     * onShakeClicked.
     */
    private val mainView by lazy {
        findViewById<FindFriendsView>(R.id.main_view).apply {
            inflateLayout(this, R.layout.a_popjam_find_friends_view)
            interactor = this@FindFriendsActivity
        }
    }

    /**
     * Assigned in onCreate before bindClicks wires the buttons, so a search tap always finds it
     * initialised.
     */
    private lateinit var searchFriendsActivityLauncher: ActivityResultLauncher<SearchFriendsRequest>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setSupportActionBar and bindClicks, which trigger the lazy lookups above.
        setContentView(R.layout.a_popjam_find_friends_activity)
        setSupportActionBar(toolbar)
        // The launcher's result is not used here
        searchFriendsActivityLauncher = navigator.registerSearchFriends(this) {
        }
        mainView.bindClicks()
    }

    override fun onSearchClicked() {
        searchFriendsActivityLauncher.launch(SearchFriendsRequest(true))
    }

    override fun onShakeClicked() {
        navigator.openJellyShake(this)
    }

    private fun finishScreen() {
        finish()
    }
}
