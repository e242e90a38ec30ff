/*
 * Shows a group's member list. GroupMembersScreen collects the state flow from GroupActions, wraps
 * each emission in a GroupMembersViewState and passes it to GroupMembersView, which turns the
 * members into avatar rows for InfiniteUserList. Follow taps go to UserActions with
 * GroupArea.CommunityArea, user taps go to the profile opener, and load-more requests go back to
 * GroupActions for the same groupId.
 */
package feature.groups.members

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.alerts.model.GroupArea
import app.alerts.model.User2
import theme.AppTheme
import app.user.UserActions
import app.viewstate.UserAvatarViewState
import groups.GroupActions
import users.InfiniteUserList

@Composable
fun GroupMembersScreen(
    interactor: UserProfileOpener,
    groupMembersViewModel: GroupActions,
    userActionsViewModel: UserActions,
    groupId: String,
    skipInitialLoad: Boolean = false // Flag to skip the initial load effect
) {
    // collectAsState recomposes the screen on each new state, and a new wrapper is built on every
    // recomposition.
    val state by groupMembersViewModel.getState().collectAsState()
    val viewState = GroupMembersViewState(state)

    // LaunchedEffect(Unit) runs once when it enters composition, calling joinGroup and then
    // leaveGroup in that order, and recomposition does not run it again. When skipInitialLoad is
    // true, neither call is made.
    if (!skipInitialLoad) {
        // Initial load, when the Composable is first displayed
        LaunchedEffect(Unit) {
            groupMembersViewModel.joinGroup(groupId)
            groupMembersViewModel.leaveGroup(groupId)
        }
    }

    Scaffold(
        backgroundColor = AppTheme.colors.background
    ) { padding ->
        GroupMembersView(
            viewState = viewState,
            onFollowClick = { friendUserId, follow ->
                userActionsViewModel.followUser(friendUserId, follow, GroupArea.CommunityArea)
            },
            onUserClick = { user ->
                interactor.openUserProfile(user)
            },
            onLoadMore = {
                groupMembersViewModel.openGroup(groupId)
            }
        )
    }
}

@Composable
fun GroupMembersView(
    viewState: GroupMembersViewState,
    onFollowClick: (String, Boolean) -> Unit,
    onUserClick: (User2) -> Unit,
    onLoadMore: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        // Each recomposition rebuilds one UserAvatarViewState per member.
        val items = viewState.members.map { group ->
            UserAvatarViewState(user = group)
        }

        // isEnd receives hasMore, which holds the state's hasReachedEnd flag.
        InfiniteUserList(
            items,
            isLoading = viewState.isLoading,
            isEnd = viewState.hasMore,
            onFollowClick = onFollowClick,
            onUserClick = onUserClick,
            onLoadMore = onLoadMore
        )
    }
}
