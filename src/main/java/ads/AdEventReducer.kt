/*
 * Turns Redux actions into analytics and ad-tracking calls as a side effect, without changing
 * state or dispatching anything back. Each action passes through handle, which matches its runtime
 * type against one long when and forwards selected fields to a collaborator. Most branches go to
 * the FeedEventTracker. The FeedEvent ad branches send the action's feedAd unchanged to the
 * AdEventDispatcher, and a FeedEvent.Clicked goes to the AdClickEventDispatcher and then the
 * AdEventDispatcher. Apart from the three injected collaborators nothing is stored between calls,
 * so each action is handled on its own and actions may arrive in any order.
 */
package ads

import app.alerts.model.Flags
import app.events.AdClickEventDispatcher
import app.events.AdEventDispatcher
import app.events.FeedEventTracker
import app.redux.Middleware
import app.state2.MainState
import app.state3.AlertAction
import app.redux.actions.CreateDrawerEvent
import app.state3.AnalyticsEvent
import app.state3.AppEvent
import app.state3.AuthAction
import app.state3.BadgeEvent
import app.state3.ClosedState
import app.state3.CommunityState
import app.state3.DoneState
import app.state3.FeedAction
import app.state3.FeedEvent
import app.state3.FeedEvent2
import app.state3.FeedEvent3
import app.state3.FeedState
import app.state3.FlagEvent
import app.state3.FollowEvent
import app.state3.FormEvent
import app.state3.GroupAction
import app.state3.GroupAction2
import app.state3.GroupDestination
import app.state3.GroupSelection
import app.state3.IdleEvent
import app.state3.IdleState
import app.state3.LoadEvent
import app.state3.LoadingState
import app.state3.ModeEvent
import app.state3.ModerationMessage
import app.state3.PackRequest
import app.state3.PasswordAction
import app.state3.ProfileEvent
import app.state3.SessionEvent
import app.state3.SettingsEvent2
import app.state3.SimpleAction
import app.state3.StickerEvent
import app.state3.ToggleAction
import app.state3.Unspecified
import app.state3.VideoEvent
import app.state3.WordAction
import redux.Action

/**
 * Of the three collaborators, dispatcher serves nearly every branch, adEventDispatcher only
 * FeedEvent ad branches, and adClickEventDispatcher is called only for FeedEvent.Clicked. Being
 * open, the class can be subclassed, for example to wrap handle.
 */
open class AdEventReducer(private val dispatcher: FeedEventTracker, private val adEventDispatcher: AdEventDispatcher,
                     private val adClickEventDispatcher: AdClickEventDispatcher) : Middleware<MainState> {
    /**
     * The state argument is never read, so the outcome depends only on the action. For
     * FeedEvent3.Impression with a non-null ad, the area tap is logged first and then, through
     * also, logPostArea with the ad's own feedItemId and userId. A null ad logs only the area tap.
     */
    override fun handle(state: MainState, action: Action) {
        // Branches are tested top to bottom and the first matching is check wins, so a type that
        // also extends an earlier branch's type never reaches its own branch. Because this when is
        // a statement with no else, any action without a branch is ignored with no error. Some
        // branches reshape data: VideoEvent.Closed divides duration and time by 1000 as floats,
        // and Completed passes duration/1000f twice, so a duration of 30000 logs 30.0 for both
        // values.
        when (action) {
            is CreateDrawerEvent -> dispatcher.dispatch(action.event)
            is SettingsEvent2.Save -> dispatcher.logFirstTimeOpen()
            is SettingsEvent2.Confirmation.Confirmed -> dispatcher.logOnboardComplete()
            is SessionEvent.StartSession -> dispatcher.logAppStart(
                    action.operatingSystemVersion,
                    action.deviceDetails, action.locationDetails,
                    action.startSource)
            is SessionEvent.EndSession -> dispatcher.logTimeSpent(action.sessionLength, action.isTerminated)
            is SettingsEvent2.Delete -> dispatcher.logInitialLoadingViewed()
            is SettingsEvent2.Discard -> dispatcher.logOnboardStarted()
            is AuthAction.Logout -> dispatcher.logOnboardingViewed()
            is AuthAction.Dismiss -> dispatcher.logCreateUsernameViewed()
            is AuthAction.Opened-> dispatcher.logUpdateUsernameViewed()
            is AuthAction.Back -> dispatcher.logCreatePasswordViewed()
            is AuthAction.Refresh -> dispatcher.logAvatarViewed()
            is FlagEvent.FlagSet -> dispatcher.logSettingsViewed()
            is FeedEvent3.AreaViewed -> dispatcher.logFeedPostOptions(action.feedItemId,
                    action.feedId, action.isImage, action.isVideo, action.isRichContent, action.isStory, action.isAd)
            is ProfileEvent.ShowUser -> dispatcher.logProfileViewed()
            is GroupAction.GroupEvent.Dismiss -> dispatcher.logPullToRefreshDefault()
            is GroupSelection.Cleared -> dispatcher.logShowGroupBadgesAlertStep()
            is LoadEvent.Empty -> dispatcher.logDiscoverViewed()
            is FeedState.Refreshing -> dispatcher.logEventAlertShown()
            is AnalyticsEvent.AreaViewed -> dispatcher.logEventDetail(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.ConfirmRegistrationViewed -> dispatcher.logEventConfirmRegistration(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.DaldeLioRequiredViewed -> dispatcher.logEventDaldeLioRequired(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.AddDaldeLioViewed -> dispatcher.logEventAreaCalled(action.areaCalledFrom)
            is GroupAction2.GroupAreaViewed -> dispatcher.logGroupAction(action.groupId)
            is FeedState.Initial -> dispatcher.logPastEventsPressed()
            is AnalyticsEvent.Refreshed -> dispatcher.logPullToRefreshEventDetail(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AuthAction.Retry -> dispatcher.logSignupSuccess()
            is AuthAction.Close -> dispatcher.logAccountAutoCreated()
            is AuthAction.Cancel -> dispatcher.logLoginSucceeded()
            is AuthAction.LoginFailed -> dispatcher.logError(action.error)
            is AuthAction.InitialLoadFailed-> dispatcher.logInitialUserLoadFailed()
            is AuthAction.FailedToStartSession -> {
                // Widening to Any lets the is Flags check apply whatever type action.error is
                // declared with, and smart-casts error inside the branch so banned can be read.
                val error: Any = action.error
                // Any error that is not a Flags instance falls through without a log call.
                if (error is Flags) {
                    if (error.banned) {
                        // Logged only when the Flags error is a ban; otherwise this
                        // action logs nothing.
                        dispatcher.logInitialUserLoadBanned()
                    }
                }
            }
            is CommunityState.CommunityReload.ReloadSelect -> dispatcher.logTagTapped(action.community)
            is FormEvent.FormSuccessEvent -> dispatcher.logUsernameChanged()
            is PasswordAction.PasswordSuccess -> dispatcher.logPasswordChanged()
            is FeedAction.Like -> dispatcher.logPostTagged(action.tags, action.postingUserId, action.feedItemId, action.groupName, action.groupCategory, action.groupId, action.groupJoinedAt)
            is FeedEvent3.StoryPanelView -> dispatcher.logFeedNavigation(action.feedItemId, action.feedUserId, action.panelNumber, action.panelTotal, action.panelPosition, action.navDirection, action.navSource, action.isAd)
            is FeedEvent3.Playback.Play -> dispatcher.logFeedItemRichContent(action.feedItemId, action.feedUserId, action.richContentId, action.isAd)
            is FeedEvent3.Impression -> if (action.ad != null) dispatcher.logFeedItemAreaTapped(action.feedItemId, action.feedUserId, action.area).also { dispatcher.logPostArea(action.ad!!.feedItemId, action.ad!!.userId, action.area) } else dispatcher.logFeedItemAreaTapped(action.feedItemId, action.feedUserId, action.area)
            is FeedEvent3.FeedPostViewed -> dispatcher.logFeedItemHidden(action.feedItemId, action.feedUserId, action.isAd)
            is ToggleAction.NotificationsEnabled -> dispatcher.logPushToggleOn()
            is ToggleAction.DisableRequested -> dispatcher.logPushToggleOff()
            is ToggleAction.SystemPermissionDenied -> dispatcher.logPushSystemDenied()
            is ToggleAction.GuardianPermissionDenied -> dispatcher.logPushParentDenied()
            is ToggleAction.OptionA -> dispatcher.logPushParentEmailSent()
            is GroupAction.GroupEvent.Back -> dispatcher.logJoinGroupNext()
            is GroupAction.GroupEvent.GroupPressed -> dispatcher.logGroupNotification(action.groupId, action.groupCategory, action.hybridFeed)
            is GroupAction.GroupEvent.ChatPressed -> dispatcher.logChatPressed(action.groupId)
            is GroupAction.GroupEvent.Close -> dispatcher.logJoinGroupSkipped()
            is GroupAction.GroupEvent.Retry -> dispatcher.logSeeGroupStep()
            is GroupAction.GroupEvent.GroupGameLinkPressed -> dispatcher.logGroupNamed(action.groupName)
            is FollowEvent.FollowAction.PreFollow -> {
                // Only true maps to follow. Every other value of newValue takes the else branch
                // and unfollows the same friendId in the same area.
                when (action.newValue){
                    true -> dispatcher.follow(action.friendId, action.area)
                    else -> dispatcher.unfollow(action.friendId, action.area)
                }

            }
            is FeedEvent.Liked -> when {
                // The two conditions are complements, so exactly one of sendLike or sendUnLike
                // fires per Liked action, always with the action's feedAd.
                action.value -> adEventDispatcher.sendLike(action.feedAd)
                !action.value -> adEventDispatcher.sendUnLike(action.feedAd)
            }
            is FeedEvent.ReplyLiked -> when {
                // Replies follow the same rule: true sends a reply like and false a reply unlike,
                // both carrying feedAd.
                action.value -> adEventDispatcher.sendReplyLike(action.feedAd)
                !action.value -> adEventDispatcher.sendReplyUnlike(action.feedAd)
            }
            is FeedEvent.ViewEvent.Impression -> adEventDispatcher.sendImpression(action.feedAd)
            is FeedEvent.ViewEvent.Shown -> adEventDispatcher.sendAdShown(action.feedAd)
            is FeedEvent.ViewEvent.Viewable -> adEventDispatcher.sendViewable(action.feedAd)
            is FeedEvent.ViewEvent.HalfViewable -> adEventDispatcher.sendHalfViewable(action.feedAd)
            is FeedEvent.CallToActionClicked -> adEventDispatcher.sendCallToActionClick(action.feedAd)
            is FeedEvent.UserFollowed -> {
                // The else branch catches every false value, so each UserFollowed action produces
                // exactly one ad call, either sendFollow or sendUnFollow.
                when {
                    action.value -> adEventDispatcher.sendFollow(action.feedAd)
                    else -> adEventDispatcher.sendUnFollow(action.feedAd)
                }
            }
            is FeedEvent.CommentClicked -> adEventDispatcher.sendCommentClick(action.feedAd)
            is FeedEvent.AvatarClicked -> adEventDispatcher.sendAvatarClick(action.feedAd)
            is FeedEvent.Clicked -> {
                // A canvas click produces two reports carrying the same feedAd, and dispatchClick
                // runs first. If dispatchClick throws, sendCanvasClick is not reached.
                adClickEventDispatcher.dispatchClick(action.feedAd)
                adEventDispatcher.sendCanvasClick(action.feedAd)
            }
            is IdleState -> dispatcher.logTradeStarted()
            is IdleEvent -> dispatcher.logTradeExpired()
            is ClosedState -> dispatcher.logProfileSetupStep()
            is DoneState -> dispatcher.logAgeGateStep()
            is LoadingState -> dispatcher.logCreateCommunityPressed()
            is Unspecified -> dispatcher.logCommunityCreationCompleted()
            is GroupSelection.Collapsed -> dispatcher.logAddCommunityPressed()
            is GroupSelection.Expanded -> dispatcher.logGroupsViewed()
            is GroupSelection.SelectGroup -> dispatcher.logGroupPressed(action.groupId)
            is StickerEvent.StickersUsed -> dispatcher.logStickerSent(action.feedItemId, action.stickerId, action.stickerPackName)
            is FeedEvent2.FeedViewed -> dispatcher.logFeedScroll(action.feedName, action.itemsViewed)
            is FeedEvent2.ImageDownloaded -> dispatcher.logImageDownloaded(action.feedItemId, action.imageSrc)
            is ModerationMessage.ModerationOutcome.Moderated -> dispatcher.logTextSubmitted(action.text, action.flag)
            is ModerationMessage.ModerationOutcome.ModerationEditSent -> dispatcher.logTextEdited(action.text, action.flag)
            is AppEvent.GameAction.OpenGameClose -> dispatcher.logDeeplinkViewPost()
            is AppEvent.GameAction.OpenGameStart -> dispatcher.logDeeplinkIntentFollow()
            is AppEvent.GameAction.OpenGameHelp -> dispatcher.logDeeplinkViewUser()
            is AppEvent.GameAction.OpenGameBack -> dispatcher.logDeeplinkIntentCreationTool()
            is AppEvent.GameAction.OpenGroup -> dispatcher.logDeeplinkViewGroup(action.groupId)
            is ModeEvent.Toggle -> dispatcher.logModeSelected(action.mode)
            is ModeEvent.Load -> dispatcher.logModeChanged(action.mode)
            is VideoEvent.Closed -> dispatcher.logRatio(action.feedItemId, action.userId, action.duration/1000f, action.time/1000f)
            is VideoEvent.Replay -> dispatcher.logVideoReplay(action.feedItemId)
            is VideoEvent.Fullscreen -> dispatcher.logVideoFullscreen(action.feedItemId)
            is VideoEvent.Completed -> dispatcher.logRatio(action.feedItemId, action.userId, action.duration/1000f, action.duration/1000f)
            is VideoEvent.EnteredPictureInPicture -> dispatcher.logVideoPictureInPicture(action.feedItemId)
            is FeedState.AreaLeft -> dispatcher.logCountChanged(action.numberEventsViewed)
            is AnalyticsEvent.EventTapped -> dispatcher.logEventDetails(action.eventId, action.eventDate, action.isFeatured, action.isHero, action.tappedFeatured, action.tappedHero, action.appArea)
            is FeedState.Empty -> dispatcher.logEventsCalendarViewed()
            is AlertAction.AlertEventTapped -> dispatcher.logEventAlert(action.eventAlertType, action.eventId)
            is AnalyticsEvent.RegisterButtonTapped -> dispatcher.logEventRegisterButtonTapped(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.AboutSeeMoreButtonTapped -> dispatcher.logEventAboutSeeMoreTapped(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.PlayGameButtonTapped -> dispatcher.logEventPlayGameButtonTapped(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.JumpInButtonTapped -> dispatcher.logEventJumpInButtonTapped(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.RegistrationAddNowButtonTapped -> dispatcher.logEventRegistrationAddNowTapped(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.SharedAfterRegistrationButtonTapped -> dispatcher.logEventSendCommentAfterRegistrationOk(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.EventIdEvent.Toggle -> dispatcher.logEventRegistered(action.eventId, action.eventDate, action.isFeatured, action.isHero)
            is AnalyticsEvent.AddDaldeLioSuccess -> dispatcher.logAreaType(action.areaCalledFrom, action.type)
            is PackRequest.IdlePackRequest -> dispatcher.logParentEmailAdded()
            is BadgeEvent.BadgesButtonHitEvent -> dispatcher.logGroupViewed(action.group)
            is BadgeEvent.BadgeTotalEvent -> dispatcher.logBadgeCount(action.total, action.group)
            is BadgeEvent.BadgeUnlockedEvent -> dispatcher.logBadgeGroupFlag(action.badgeTitle, action.group, action.hidden)
            is BadgeEvent.HiddenBadgeFoundEvent -> dispatcher.logBadgeGroup(action.badgeTitle, action.group)
            is GroupDestination.Feed -> dispatcher.logFeedPressed(action.groupId)
            is GroupDestination.Members -> dispatcher.logMembersPressed(action.groupId)
            is SimpleAction.Open -> dispatcher.logNotificationsViewed()
            is SimpleAction.Close -> dispatcher.logHomeViewed()
            is SimpleAction.Refresh -> dispatcher.logBadgesViewed()
            is SimpleAction.Retry -> dispatcher.logInboxViewed()
            is SimpleAction.Dismiss -> dispatcher.logSearchViewed()
            is SimpleAction.Confirm -> dispatcher.logFriendsViewed()
            is SimpleAction.Clear -> dispatcher.logExploreViewed()
            is WordAction.Played -> dispatcher.logDelightTriggered(action.word.id, action.word.word, action.commentId, action.feedItemId, action.eventId, action.triggerType)
        }

    }

    /**
     * The companion object is empty but still gives the type a Companion that companion extension
     * functions can target.
     */
    companion object
}
