/*
 * Chooses between a loading placeholder, a scrolling user list and an empty message, based on the
 * item list and the loading and end flags. InfiniteUserList only makes that choice. UserList
 * builds a lazy column with a header row and the user cards, which it hands to itemsWithLoadMore
 * along with onLoadMore. While more pages remain, a shimmer is placed after the cards. Follow and
 * user clicks go straight to the caller's lambdas.
 */
package users

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.alerts.model.User2 as User
import app.components.TextBody2
import app.components.TextTitle
import com.jalromex.popjam.R
import app.theme.PopjamTheme as VersionInfo
import app.theme.horizontalPadding
import app.theme.itemSpacing
import app.theme.verticalPadding
import app.viewstate.UserAvatarViewState
import core.compose.extensions.itemsWithLoadMore

@Composable
fun InfiniteUserList(
    listItems: List<UserAvatarViewState>,
    isLoading: Boolean,
    isEnd: Boolean,
    onFollowClick : (String, Boolean) -> Unit,
    onUserClick : (User) -> Unit,
    onLoadMore: () -> Unit
) {
    // The branches are checked in order, so loading with no items wins even when isEnd is true.
    // With no items, not loading and not at the end, no branch matches and nothing is drawn.
    val showLoadingFirstPage = isLoading && listItems.isEmpty()
    val hasItems = listItems.isNotEmpty()
    val showEmptyMessage = !isLoading && listItems.isEmpty() && isEnd

    when {
        showLoadingFirstPage -> {
            LoadingShimmer()

        }
        // Once any items exist, the list is shown, even while a further page is still loading.
        hasItems -> {

            UserList(
                listItems = listItems,
                isLoading = isLoading,
                isEnd = isEnd,
                onFollowClick = onFollowClick,
                onUserClick = onUserClick,
                onLoadMore = onLoadMore,
                listHeader = { GroupMembersListHeader() }
            )
        }
        showEmptyMessage -> EmptyMemberMessage()

    }
}


@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserList(
    listItems: List<UserAvatarViewState>,
    isLoading: Boolean,
    isEnd: Boolean,
    onFollowClick : (String, Boolean) -> Unit,
    onUserClick : (User) -> Unit,
    onLoadMore: () -> Unit,
    listHeader: @Composable () -> Unit,
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // add header here
        item {
            listHeader()
        }

        // Cards are keyed by their user id. A tap anywhere on a card calls onUserClick with that
        // item's user.
        itemsWithLoadMore(
            items = listItems,
            keyProducer = { item -> item.user.id },
            isEnd = isEnd,
            isLoading = isLoading,
            loadMore = onLoadMore
        ) { item ->
            UserCard(
                userViewState = item,
                onFollowClick = onFollowClick,
                modifier = Modifier.animateItemPlacement().fillParentMaxWidth()
                    .clickable { onUserClick(item.user) }
            )
        }
        // This row depends only on isEnd, not isLoading, so the shimmer stays below the last card
        // until the final page is reported.
        item {
            if (!isEnd) {
                LoadingShimmer()
            }
        }
        item {

        }
    }

}

@Composable
fun GroupMembersListHeader() {
    Row(
        modifier = Modifier
            .padding(
                horizontal = VersionInfo.spacing.horizontalPadding,
                vertical = VersionInfo.spacing.verticalPadding
            ),
    ) {
        TextTitle(text = stringResource(id = R.string.group_members_list_heading))
    }
}

@Composable
fun EmptyMemberMessage() {
    // The box only fills the width and wraps its height, so the text's own Center alignment leaves
    // it horizontally centred just as TopCenter would.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = VersionInfo.spacing.itemSpacing),
        contentAlignment = Alignment.TopCenter
    ) {
        TextBody2(
            text = stringResource(id = R.string.no_group_members_message),
            Modifier.align(Alignment.Center),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun LoadingShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // Six card placeholders stand in for content; the count is fixed and is not tied to any
        // page size.
        repeat(6) {
            UserCardShimmer()
        }
    }
}
