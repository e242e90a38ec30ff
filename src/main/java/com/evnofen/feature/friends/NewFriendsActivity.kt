/*
 * Shows the followers or following list of the user whose ID arrives in the intent, and titles the
 * toolbar with that user's profile name. onCreate registers observers on both view models, starts
 * them, then loads the list picked by the "Friends_Mode" extra. The view calls back through the
 * Interactor methods to switch lists, refresh, open a profile or toggle a follow. Each load is
 * preceded by setFollowType, because refreshFollowState reads that stored type back to decide
 * which list to reload. Both view models are cleared in onDestroy.
 */
package com.evnofen.feature.friends

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evnofen.common.views.dependencies.ServiceLocator
import domain.FollowersState.FollowType
import viewmodels.friends.FollowersViewModel
import javax.inject.Inject
import model.AreaProvider
import model.User
import navigation.EventTracker
import app.profile.ProfileViewModel
import app.viewmodel.email.UserActionsViewModel
import app.viewstate.FriendsViewState

class NewFriendsActivity : AppCompatActivity(), FriendsView.Interactor {

    /**
     * Both extras are read on first access and force-unwrapped, so a launch without them throws as
     * soon as onCreate uses them.
     */
    private val userId: String by lazy { intent.getStringExtra("User_ID")!! }
    private val friendsMode: String by lazy { intent.getStringExtra("Friends_Mode")!! }

    @Inject lateinit var profileViewModel: ProfileViewModel
    @Inject lateinit var followersViewModel: FollowersViewModel
    @Inject lateinit var userActionsViewModel: UserActionsViewModel
    @Inject lateinit var navigationCoordinator: EventTracker

    private val friendsView: FriendsView by lazy {
        FriendsView(this).apply {
            interactor = this@NewFriendsActivity
        }
    }

    init {
        ServiceLocator.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(friendsView)

        followersViewModel.observeFollowers({ userId }) { friendsView.render(FriendsViewState(it)) }
        // Falls back to an empty title when the profile has no user or the user has no name.
        profileViewModel.observeProfile( { userId }) { friendsView.toolbar.setTitleText(it.user?.name ?: "") }
        followersViewModel.start(userId)
        profileViewModel.loadProfile(userId)

        // A mode other than these two strings loads no list at start.
        when(friendsMode) {
            "FOLLOWERS" -> {
                followersViewModel.setFollowType(userId, FollowType.Followers)
                followersViewModel.loadFollowers(userId)
            }
            "FOLLOWING" -> {
                followersViewModel.setFollowType(userId, FollowType.Following)
                followersViewModel.loadFollowing(userId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        followersViewModel.clear()
        profileViewModel.clear()
    }

    override fun showFollowers() {
        followersViewModel.setFollowType(userId, FollowType.Followers)
        followersViewModel.loadFollowers(userId)
    }

    override fun showFollowing() {
        followersViewModel.setFollowType(userId, FollowType.Following)
        followersViewModel.loadFollowing(userId)
    }

    override fun close() {
        finish()
    }

    override fun onUserClick(user: User) {
        navigationCoordinator.showProfile(this, user)
    }

    override fun onFriendToggled(friendId: String, isFollowing: Boolean) {
        userActionsViewModel.toggleFollow(friendId, isFollowing, AreaProvider.Area.Friends)
    }

    override fun refreshFollowState() {
        val screenFollowType = followersViewModel.getFollowType(userId)
        // Reloads whichever list was last chosen through setFollowType; any other type does
        // nothing.
        when(screenFollowType) {
            FollowType.Followers -> followersViewModel.loadFollowers(userId)
            FollowType.Following -> followersViewModel.loadFollowing(userId)
            else -> Unit
        }
    }

    companion object
}
