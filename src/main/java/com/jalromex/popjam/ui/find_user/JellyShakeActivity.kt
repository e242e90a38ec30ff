/*
 * Runs a shake-to-find-friends screen: a phone shake or a button tap asks the injected
 * ShakeController to start searching, and each ShakeState it emits is rendered here. States are
 * collected from onCreate on the injected scope and context. renderShakeState passes the found
 * users to a FriendsAdapter and switches between a searching layout, a nothing-found layout and a
 * results layout. The detector listens only between onResume and onPause, and onDestroy resets and
 * stops the controller. Rows report follow toggles to UserActions, and a row tap opens that user's
 * profile.
 */
package com.jalromex.popjam.ui.find_user

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalromex.popjam.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.screens.JellyShakeBinding
import app.mvi.setGone
import app.mvi.setShown
import app.friends.FriendsAdapter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.alerts.model.GroupArea
import app.alerts.model.User2
import app.navigation3.AppNavigator
import sensor.ShakeDetector
import shake.ShakeController
import app.state2.ShakeState
import app.state2.UserSearchState
import app.user.UserActions
import app.viewstate.DefaultFeedLayout
import app.viewstate.SuggestionsViewState

@AndroidEntryPoint
class JellyShakeActivity : Hilt_JellyShakeActivity(),
    ShakeDetector.ShakeListener,
    FriendsAdapter.FriendsListener {

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var shakeViewModel: ShakeController

    @Inject
    lateinit var userActionsViewModel: UserActions

    @Inject
    lateinit var context: CoroutineContext

    @Inject
    lateinit var scope: CoroutineScope

    lateinit var binding: JellyShakeBinding

    /**
     * Built with this activity as its listener, so onShake fires whenever the detector is
     * registered.
     */
    private var shakeDetector = ShakeDetector(this)

    private val adapter = FriendsAdapter()

    private val shakeAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.shake)
    }

    /**
     * First access attaches the shared adapter and a linear layout manager, so binding must
     * already be assigned.
     */
    private val recyclerView: RecyclerView by lazy {
        with(binding.friendsRecyclerView) {
            adapter = this@JellyShakeActivity.adapter
            layoutManager = LinearLayoutManager(this.context)
            this
        }
    }

    //region onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JellyShakeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(getString(R.string.jelly_shake_title))

        binding.shakeButton.setOnClickListener { startSearch() }

        binding.shakeText.setText(R.string.shake_phone_with_friends)

        // Every emitted state is rendered. The job runs in the injected scope, and nothing in this
        // class cancels it.
        scope.launch(context) {
            shakeViewModel.state.collect { state -> renderShakeState(state) }
        }
    }
    //endregion

    //region onDestroy
    override fun onDestroy() {
        super.onDestroy()
        // onResume registers the detector and onPause unregisters it; it stops listening with this screen.
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(shakeDetector)
        shakeViewModel.reset()
        shakeViewModel.stop()
    }
    //endregion

    //region onResume
    override fun onResume() {
        super.onResume()
        shakeDetector.register(getSystemService(Context.SENSOR_SERVICE) as SensorManager)
    }

    override fun onPause() {
        super.onPause()
        shakeDetector.unregister()
    }
    //endregion

    // region: FriendsAdapter.FriendsListener implementation
    override fun onLoadMore2() {
        // not implemented
    }

    override fun onFollowChanged(friendId: String, follow: Boolean) {
        // Follow changes are always reported under GroupArea.FollowersArea, whichever row sent
        // them.
        userActionsViewModel.followUser(friendId, follow, GroupArea.FollowersArea)
    }

    override fun onRowSelected(user: User2) {
        this.navigationCoordinator.openUserProfile(this, user)
    }
    //endregion

    //region: ShakeListener implementation
    override fun onShake() {
        startSearch()
    }
    //endregion

    fun renderShakeState(shakeState: ShakeState) {
        // A state equal to ShakeState() is ignored, leaving the views as onCreate set them.
        if (shakeState == ShakeState()) return

        // Forces the lazy list setup before the adapter is updated
        recyclerView.hashCode()

        val suggestionsViewState = SuggestionsViewState(
            UserSearchState(
                users = shakeState.shakingUsers
            ),
            false
        )

        adapter.submitState(suggestionsViewState)
        // Set on every render, so row events reach this activity once any state has been shown.
        adapter.callbacks = this

        // There are three cases: a search in progress, a search finished with no users, and a
        // search finished with users.
        if (shakeState.isShaking) {
            binding.shakeImage.setShown()
            binding.shakeImage.startAnimation(shakeAnimation)
            binding.shakeButton.setGone()
            binding.shakeText.setShown()
            binding.shakeText.text = getString(R.string.searching_for_friends)

            // While searching, this replaces the user list submitted just above.
            adapter.submitState(DefaultFeedLayout)
        } else if (shakeState.shakingUsers.isEmpty()) {
            binding.shakeImage.clearAnimation()
            binding.shakeText.text = getString(R.string.couldnt_find_anybody)
            binding.shakeText.setShown()
            binding.shakeImage.setShown()
            binding.shakeButton.setShown()
        } else {
            binding.shakeImage.clearAnimation()
            binding.shakeText.setGone()
            binding.shakeImage.setGone()
            binding.shakeButton.setGone()
        }
    }

    /**
     * Both the button and onShake call this, so a tap and a shake start the same search.
     */
    fun startSearch() {
        shakeViewModel.startShaking()
    }
}
