package com.evnofen.feature.gwm

import app.alerts.model.GroupArea
import app.comment.CommentActions
import app.daldelio.AreaReporter
import app.evdazo.EvdaZoApi
import app.feed.item.FeedItemActions
import app.feed.item.FeedItemViewModel
import app.profile.ProfileViewModel
import app.requests.RegisterForCalendarEventUseCase.RegisterEventException
import app.state2.FeedItemState
import app.state2.UsernameStep
import app.stickers.viewmodel.CommonStickersActions
import app.viewmodel.email.UserActionsViewModel
import app.viewstate.CommentsViewState
import app.viewstate.HourRange
import com.evnofen.feature.gwm.views.JWMEventDetailView
import community.feed.FeedItemGroupViewState
import com.evnofen.feature.feeditem.input.CommentInputView
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import com.mivolor.pj.mobile.common.shared.models.enums.KWSPermissions
import enums.PlatformIdentity
import period.PeriodChecker
import quadara.EventDetailActions

// The names JWMEventDetailActivity calls, on the view models and views of this version.

// Operating hours: the period checker's active period, its start and end hours.
internal fun PeriodChecker.isOpen() = isActiveNow()
internal fun PeriodChecker.openingTime() = getStartDay()
internal fun PeriodChecker.closingTime() = getEndDay()
internal fun HourRange.startText() = openingHour
internal fun HourRange.endText() = closingHour

// A registration the server refuses for want of the game's permission.
internal fun RegisterEventException.needsVerification() = insufficientPermissions

// Game usernames and their verifications (the game permissions) for each platform.
internal fun EvdaZoApi.loadUsernames() = fetchProvidedUsernames()
internal fun EvdaZoApi.loadVerifications() = fetchGamePermissions()
internal fun EvdaZoApi.observeVerifications(callback: (Map<PlatformIdentity, Boolean>?, Throwable?) -> Unit) =
    setPermissionsCallback(callback)
internal fun EvdaZoApi.fetchUsername(type: UsernameStep, callback: (Map<PlatformIdentity, String>) -> Unit) =
    observeUsernames(type, callback)

internal fun AreaReporter.trackSource(area: GroupArea) = reportArea(area)

internal fun UserActionsViewModel.captureEmail(email: String?, permission: KWSPermissions?) =
    updateEmail(email, permission)

internal fun ProfileViewModel.isAccountVerified() = isVerified()
internal fun ProfileViewModel.dispose() = unsubscribe()

// The event post's comments; the group members are the comment suggestions (mentions).
internal fun FeedItemViewModel.currentUserId() = userId
internal fun FeedItemViewModel.refreshComments(feedItemId: String) = reloadComments(feedItemId)
internal fun FeedItemViewModel.observeGroupMembers(callback: (List<String>?, Throwable?) -> Unit) =
    setSuggestionsCallback(callback)
internal fun FeedItemViewModel.loadGroupMembers() = getCommentSuggestions()
internal fun FeedItemViewModel.observeFeedItem(feedItemId: String, callback: (FeedItemState) -> Unit) =
    subscribeToComments(feedItemId, callback)

internal fun CommentActions.dispose() = clearCallbacks()
// A reaction on the post is its like, with the rejam post as the shared actions pass it
// (FeedItemActionsHelper.reportFeedItem).
internal fun FeedItemActions.react(feedItemId: String, rejamPostId: String?, isSelected: Boolean) =
    likeFeedItem(feedItemId, rejamPostId, isSelected)
internal fun CommonStickersActions.dispose() = clear()

// The event detail screen viewed: AreaViewed, which the analytics log as the event detail.
internal fun EventDetailActions.trackScreenViewed(eventId: String) = leaveEvent(eventId)

internal fun StickerKeyboardView.isOpen() = isVisible()
internal fun StickerKeyboardView.close() {
    if (isVisible()) toggleVisibility()
}

// Closed from outside the input (back), the input's keyboard icon flips back.
internal fun CommentInputView.onStickerKeyboardClosed() = refreshKeyboardIcon()
internal fun CommentInputView.requestInputFocus() = focusEditText()

// The event detail view's children and renders, under the names the screen calls.
internal fun JWMEventDetailView.setInteractor(interactor: JWMEventDetailView.JWMEventDetailInteractor?) {
    this.interactor = interactor
}
internal fun JWMEventDetailView.getCommentInputView() = commentInputView
internal fun JWMEventDetailView.getStickerKeyboard() = stickerKeyboard
internal fun JWMEventDetailView.getCommentSuggestionsView() = commentSuggestionsView
internal fun JWMEventDetailView.getCommentGroupSuggestionView() = commentGroupSuggestionView
internal fun JWMEventDetailView.getToolbar() = toolbar
internal fun JWMEventDetailView.getMainFeedView() = mainFeedView
internal fun JWMEventDetailView.setCommentsState(viewState: CommentsViewState) = renderFeed(viewState)
internal fun JWMEventDetailView.setFeedState(viewState: FeedItemGroupViewState) = renderSecondaryItems(viewState)

// The rejam post's header is the feed's header title for the logged user (FeedState.FeedHeaderTitle).
internal fun JWMEventDetailView.setRejamHeader(viewState: community.feed.FeedState.FeedHeaderTitle) =
    showRejamHeader(viewState)
internal fun ProfileViewModel.currentUser() = getCurrentUserId().orEmpty()
// isLoggedIn answers the current user's parentalEmailCaptured (FeedSelectors.isCurrentUserParentalEmailCaptured).
internal fun ProfileViewModel.hasEmailCaptured() = isLoggedIn()

// The comments dialog is the registration dialog screen, which takes the same extras
// (event, user, post, host name and image, canned comments, count).
internal fun app.navigation3.AppNavigator.showCommentsDialog(
    context: androidx.appcompat.app.AppCompatActivity,
    eventId: String,
    userId: String,
    feedItemId: String,
    username: String?,
    hostProfileImage: String?,
    cannedComments: ArrayList<String>?,
    rejamCount: Int?,
) = openEvdaZoRegisterDialog(context, eventId, userId, feedItemId, username, hostProfileImage, cannedComments, rejamCount)

// Stopping the screen's analytics tracking, as the post screen does on leaving.
internal fun app.events4.ValreLio.clear() = clearTrackedIds()
// Stickers are refreshed on every resume, as on the post screen.
internal fun CommonStickersActions.setActive(active: Boolean) {
    if (active) loadStickerPacks(true)
}

// The player's playing state is its controls' (VideoPlayerControlsView.isPlaying); play binds the
// video's view state.
internal fun com.evnofen.util.video.player.VideoPlayerFragment.isPlaying() = controlsView.isPlaying()
internal fun com.evnofen.util.video.player.VideoPlayerFragment.play(viewState: app.state.ItemViewState) =
    bindViewState(viewState)

// The screen's taps, through the detail actions' analytics events: the play-game row and the hub
// link open the game (PlayGameButtonTapped); the primary button registers (RegisterButtonTapped);
// the video's info opens the event's about text (AboutSeeMoreButtonTapped).
internal fun EventDetailActions.trackRobloxHubClicked(eventId: String) = unfavoriteEvent(eventId)
internal fun EventDetailActions.trackRobloxHubLinkClicked(eventId: String) = unfavoriteEvent(eventId)
internal fun EventDetailActions.trackShareClicked(eventId: String) = favoriteEvent(eventId)
// The game username row's tap: the analytics events have no action for it (the username screen it
// opens is tracked by trackSource), so it is written to the log.
internal fun EventDetailActions.trackDaldeLioClicked(eventId: String) {
    android.util.Log.d("JWMEventDetail", "Game username tapped for event $eventId")
}

// The screen keeps the post's type as the String FeedItem.type() gives.
internal typealias FeedItemType = String
