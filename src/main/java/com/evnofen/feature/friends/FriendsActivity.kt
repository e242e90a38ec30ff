/*
 * Lists the followers or followed accounts of the user whose id is in the intent. The starting
 * list comes from the "Friends_Mode" extra. onCreate subscribes both view models, requests the
 * user and loads the first list, and onDestroy unsubscribes them. The current follow mode is
 * stored in followersViewModel per user id, and load-more reads it back to choose which list to
 * page. Row taps open a profile, and follow toggles go to the user actions object with the
 * followers area.
 */
package com.evnofen.feature.friends

import android.os.Bundle
import app.alerts.model.GroupArea
import app.alerts.model.User2
import app.navigation3.AppNavigator
import app.profile.ProfileViewModel
import app.state2.FollowersState
import app.user.UserActions
import app.viewstate.FollowersViewState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import viewmodels.friends.FollowersViewModel

@AndroidEntryPoint
class FriendsActivity : Hilt_FriendsActivity(), FriendsView.FriendsInteractor {
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var followersViewModel: FollowersViewModel

    @Inject
    lateinit var userActionsViewModel: UserActions

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    /**
     * Both extras are force-unwrapped, so the activity requires "userId" and "Friends_Mode" in its
     * intent.
     */
    private val userId: String by lazy { intent.getStringExtra("userId")!! }
    private val friendsMode: String by lazy { intent.getStringExtra("Friends_Mode")!! }
    private val friendsView: FriendsView by lazy {
        FriendsView(this).apply { interactor = this@FriendsActivity }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(friendsView)
        // The lambdas supply the user id and receive updates. Followers state is wrapped in a view
        // state for the whole view. Profile updates only set the toolbar title, which becomes an
        // empty string when the user or name is null.
        followersViewModel.subscribe({ userId }, { friendsView.render(FollowersViewState(it)) })
        profileViewModel.subscribe(
            { userId },
            { friendsView.toolbar.setTitleText(it.user?.name.orEmpty()) }
        )
        followersViewModel.removeFollower(userId)
        profileViewModel.requestUser(userId)
        // Only "FOLLOWERS" and "FOLLOWING" set a mode and load. Any other value loads nothing
        // until a toggle button is tapped.
        when (friendsMode) {
            "FOLLOWERS" -> {
                followersViewModel.updateFollowMode(userId, FollowersState.FollowMode.Followers)
                followersViewModel.loadFollowers(userId)
            }
            "FOLLOWING" -> {
                followersViewModel.updateFollowMode(userId, FollowersState.FollowMode.Following)
                followersViewModel.loadFollowing(userId)
            }
        }
    }

    /**
     * This pairs with the subscribe calls in onCreate, so no updates are delivered to a destroyed
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        followersViewModel.unsubscribe()
        profileViewModel.unsubscribe()
    }

    override fun onFollowersClicked() {
        followersViewModel.updateFollowMode(userId, FollowersState.FollowMode.Followers)
        followersViewModel.loadFollowers(userId)
    }

    override fun onFollowingClicked() {
        followersViewModel.updateFollowMode(userId, FollowersState.FollowMode.Following)
        followersViewModel.loadFollowing(userId)
    }

    override fun onBackClicked() {
        finish()
    }

    /**
     * The stored mode is used instead of friendsMode, so paging follows the latest toggle. Any
     * other result, such as no mode set, loads nothing.
     */
    override fun onLoadMore2() {
        when (followersViewModel.getFollowMode(userId)) {
            FollowersState.FollowMode.Followers -> followersViewModel.loadFollowers(userId)
            FollowersState.FollowMode.Following -> followersViewModel.loadFollowing(userId)
            else -> {}
        }
    }

    override fun onFollowChanged(friendId: String, follow: Boolean) {
        userActionsViewModel.followUser(friendId, follow, GroupArea.FollowersArea)
    }

    override fun onRowSelected(user: User2) {
        navigationCoordinator.openUserProfile(this@FriendsActivity, user)
    }

    companion object
}
