/*
 * Turns UI, session and onboarding calls into AnalyticsEvent objects and hands each one to the
 * inherited dispatch. The api, scope, dispatcher and logger are kept by EventDispatcher; this
 * class keeps only the IdStore. Most methods pass their arguments straight into an event's
 * constructor. A few derive a value first: Group-based methods replace a null category with "N/A",
 * logFeedScroll computes a page count, logRatio computes a watched ratio and rounds it, and
 * logError maps a Throwable to a login failure reason. Onboarding and signup events call
 * funnelId(), which reads the IdStore on every call.
 */
package app.events

import ads.analytics.AdAnalyticsApi
import app.alerts.model.Flags
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.state2.ThemeMode
import kotlin.coroutines.CoroutineContext as DispatcherProvider
import enums.InputMethod
import enums.PlatformIdentity
import identity.IdStore
import kotlinx.coroutines.CoroutineScope
import numbers.round
import kotlin.math.ceil

/**
 * Open so it can be subclassed; every constructor argument except funnelIdentifier is forwarded
 * unchanged to EventDispatcher.
 */
open class FeedEventTracker(
  private val funnelIdentifier: IdStore,
  api: AdAnalyticsApi,
  scope: CoroutineScope,
  ioDispatcher: DispatcherProvider,
  logger: EventLogger?
) : EventDispatcher(api, scope, ioDispatcher, logger) {

  /**
   * isFeatured and isHero are passed through unchanged and in order. The event class gives them
   * their meaning, so swapping arguments here mislabels the data without any error.
   */
  fun logEventAboutSeeMoreTapped(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventAboutSeeMoreTapped(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  /**
   * Sends a PostImpressionHome event keyed by feed item, posting user and area, in that order.
   */
  fun logFeedItemAreaTapped(feedItemId: String, feedUserId: String, area: GroupArea) =
    dispatch(
      AnalyticsEvent.FeedEvent.PostImpressionHome(
        feedItemId,
        feedUserId,
        area
      )
    )

  /**
   * locationCard may be null and is passed through as null, with no fallback value.
   */
  fun logEventAlert(
    eventAlertType: AnalyticsEvent.EventAlertEvent.EventAlertType,
    locationCard: String?
  ) = dispatch(AnalyticsEvent.EventAlertEvent.EventAlertTapped(eventAlertType, locationCard))

  /**
   * Same four arguments as the PullToRefresh variant below, but a different event type, so the
   * caller picks the event by picking the method.
   */
  fun logEventDetail(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(AnalyticsEvent.AreaEvent.EventDetail(eventId, eventDate, isFeatured, isHero))

  fun logFeedItemRichContent(
    feedItemId: String,
    feedUserId: String,
    richContentId: String,
    isAd: Boolean
  ) = dispatch(
    AnalyticsEvent.FeedEvent.RichContentLaunched(
      feedItemId,
      feedUserId,
      richContentId,
      isAd
    )
  )

  /**
   * Uses PullToRefresh.EventDetail, not AreaEvent.EventDetail, although the payload is identical.
   */
  fun logPullToRefreshEventDetail(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(AnalyticsEvent.PullToRefresh.EventDetail(eventId, eventDate, isFeatured, isHero))

  fun logEventConfirmRegistration(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(AnalyticsEvent.AreaEvent.EventConfirmRegistration(eventId, eventDate, isFeatured, isHero))

  /**
   * Sends BadgeButtonPressed, and a group with a null category is reported as "N/A", so this event
   * never carries a null category.
   */
  fun logGroupViewed(group: Group) =
    dispatch(
      AnalyticsEvent.BadgeEvent.BadgeButtonPressed(
        group.name,
        group.category ?: "N/A"
      )
    )

  /**
   * Sends the area together with the platform identity type, both unchanged.
   */
  fun logAreaType(
    area: GroupArea,
    type: PlatformIdentity
  ) = dispatch(
    AnalyticsEvent.EventRegistrationEvent.DaldeLioAdded(
      area,
      type
    )
  )

  /**
   * Unlike the other onboarding steps, this one carries a group id as well as the funnel id.
   */
  fun logGroupPressed(groupId: String) =
    dispatch(
      AnalyticsEvent.OnboardStep.GroupSelected(
        funnelId(),
        groupId
      )
    )

  fun logEventRegistrationComplete(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(AnalyticsEvent.AreaEvent.EventRegistrationComplete(eventId, eventDate, isFeatured, isHero))

  /**
   * Uses the same "N/A" fallback for a null group category as the other badge events.
   */
  fun logBadgeGroup(badgeTitle: String, group: Group) =
    dispatch(
      AnalyticsEvent.BadgeEvent.BadgeHiddenFound(
        badgeTitle,
        group.name,
        group.category ?: "N/A"
      )
    )

  fun logEventJumpInButtonTapped(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventJumpInButtonTapped(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  fun logEventPlayGameButtonTapped(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventPlayGameButtonTapped(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  fun logEventRegisterButtonTapped(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventRegisterButtonTapped(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  /**
   * The flag is sent as the last field of BadgeUnlocked, after the name and the category with its
   * fallback.
   */
  fun logBadgeGroupFlag(
    badgeTitle: String,
    group: Group,
    flag: Boolean
  ) = dispatch(
    AnalyticsEvent.BadgeEvent.BadgeUnlocked(
      badgeTitle,
      group.name,
      group.category ?: "N/A",
      flag
    )
  )

  fun logEventRegistered(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventRegistered(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  /**
   * The count is passed through as is, with no range check, so zero or negative values reach the
   * event unchanged.
   */
  fun logBadgeCount(count: Int, group: Group) =
    dispatch(
      AnalyticsEvent.BadgeEvent.BadgeTotals(
        count,
        group.name,
        group.category ?: "N/A"
      )
    )

  fun logEventRegistrationAddNowTapped(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventRegistrationAddNowTapped(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  /**
   * Time is sent with no unit conversion, so the caller decides what unit SessionEnded receives.
   */
  fun logTimeSpent(time: Long, flag: Boolean) =
    dispatch(AnalyticsEvent.SessionEvent.SessionEnded(time, flag))

  fun logEventSendCommentAfterRegistrationOk(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(
      AnalyticsEvent.EventRegistrationEvent.EventSendCommentAfterRegistrationOk(
        eventId,
        eventDate,
        isFeatured,
        isHero
      )
    )

  /**
   * Four free-form strings, passed in order; the parameter order must match the SessionStarted
   * constructor, since swapping them still compiles.
   */
  fun logAppStart(
    operatingSystemVersion: String,
    deviceDetails: String,
    locationDetails: String,
    startSource: String
  ) = dispatch(
    AnalyticsEvent.SessionEvent.SessionStarted(
      operatingSystemVersion,
      deviceDetails,
      locationDetails,
      startSource
    )
  )

  /**
   * Carries two pairs of booleans: the event's own featured and hero flags, then the tapped ones.
   * Only the order separates them, so a swap goes unnoticed.
   */
  fun logEventDetails(
    eventId: String,
    eventDate: String,
    isFeatured: Boolean,
    isHero: Boolean,
    tappedFeatured: Boolean,
    tappedHero: Boolean,
    area: GroupArea
  ) = dispatch(
    AnalyticsEvent.EventAlertEvent.JamEventTapped(
      eventId,
      eventDate,
      isFeatured,
      isHero,
      tappedFeatured,
      tappedHero,
      area
    )
  )

  fun logImageDownloaded(feedItemId: String, imageSrc: String) =
    dispatch(AnalyticsEvent.FeedEvent.FeedPostImageDownloaded(feedItemId, imageSrc))

  /**
   * Five booleans in a row, passed in order; the type flags are not checked against each other, so
   * several may be true at once.
   */
  fun logFeedPostOptions(
    feedItemId: String,
    feedId: String,
    isImage: Boolean,
    isVideo: Boolean,
    isRichContent: Boolean,
    isStory: Boolean,
    isAd: Boolean
  ) = dispatch(
    AnalyticsEvent.AreaEvent.FeedItem(
      feedItemId,
      feedId,
      isImage,
      isVideo,
      isRichContent,
      isStory,
      isAd
    )
  )

  fun logStickerSent(
    feedItemId: String,
    stickerId: String,
    stickerPackName: String
  ) = dispatch(
    AnalyticsEvent.StickerEvent.StickerUsed(
      feedItemId,
      stickerId,
      stickerPackName
    )
  )

  /**
   * The event takes group fields in a different order from this method: id, name, joinedAt,
   * category. The nullable group values are passed through without fallbacks.
   */
  fun logPostTagged(
    tags: String,
    postingUserId: String,
    feedItemId: String,
    groupName: String?,
    groupCategory: String?,
    groupId: String?,
    groupJoinedAt: Long?
  ) = dispatch(
    AnalyticsEvent.FeedEvent.ContextualLike(
      tags,
      postingUserId,
      feedItemId,
      groupId,
      groupName,
      groupJoinedAt,
      groupCategory
    )
  )

  /**
   * Eight values passed in declared order; the Int and String neighbours (sequence and bundle,
   * position, direction and source) must not be swapped.
   */
  fun logFeedNavigation(
    feedItemId: String,
    feedUserId: String,
    viewSequenceNumber: Int,
    bundleVersion: Int,
    panelPosition: String,
    navDirection: String,
    navSource: String,
    isFavorite: Boolean
  ) = dispatch(
    AnalyticsEvent.FeedEvent.StoryPanelView(
      feedItemId,
      feedUserId,
      viewSequenceNumber,
      bundleVersion,
      panelPosition,
      navDirection,
      navSource,
      isFavorite
    )
  )

  /**
   * Sends a FeedPostViewed event that records whether the item is hidden.
   */
  fun logFeedItemHidden(
    feedItemId: String,
    userId: String,
    isHidden: Boolean
  ) = dispatch(
    AnalyticsEvent.FeedEvent.FeedPostViewed(
      feedItemId,
      userId,
      isHidden
    )
  )

  // The second value is the number of pages of ten items each.
  fun logFeedScroll(feedName: String, gridPosition: Int) =
    dispatch(
      AnalyticsEvent.FeedViewEvent.FeedViewed(
        feedName,
        ceil(gridPosition / 10.0f).toInt(),
        gridPosition
      )
    )

  /**
   * sourceId and targetId may be null and are passed through; triggerType records how the trigger
   * was input.
   */
  fun logDelightTriggered(
    delightId: String,
    word: String,
    sourceId: String?,
    feedItemId: String,
    targetId: String?,
    triggerType: InputMethod
  ) = dispatch(
    AnalyticsEvent.PelneTroEvent.Played(
      delightId,
      word,
      sourceId,
      feedItemId,
      targetId,
      triggerType
    )
  )

  /**
   * Sends the full text along with whether it changed, as a ToxicCommentEditSent event.
   */
  fun logTextEdited(text: String, changed: Boolean) =
    dispatch(AnalyticsEvent.ToxicityEvent.ToxicCommentEditSent(text, changed))

  /**
   * Same payload as logTextEdited but a ToxicityFilter event.
   */
  fun logTextSubmitted(text: String, changed: Boolean) =
    dispatch(AnalyticsEvent.ToxicityEvent.ToxicityFilter(text, changed))

  fun logEventAreaCalled(areaCalledFrom: GroupArea) =
    dispatch(AnalyticsEvent.AreaEvent.DaldeLioEntry(areaCalledFrom))

  fun logModeSelected(mode: ThemeMode) =
    dispatch(AnalyticsEvent.ColorModeEvent.UiColorModeSwitched(mode))

  fun logModeChanged(mode: ThemeMode) =
    dispatch(AnalyticsEvent.ColorModeEvent.UiColorMode(mode))

  fun logGroupAction(groupId: String) =
    dispatch(AnalyticsEvent.AreaEvent.GroupMembers(groupId))

  /**
   * FeedPressed and MembersPressed are defined in this package as NavEvent subclasses, not nested
   * in AnalyticsEvent.
   */
  fun logFeedPressed(groupId: String) =
    dispatch(FeedPressed(groupId))

  fun logMembersPressed(groupId: String) =
    dispatch(MembersPressed(groupId))

  /**
   * typeCode may be null and is sent as is.
   */
  fun logGroupNotification(
    groupId: String,
    typeCode: String?,
    payloadHasTags: Boolean
  ) = dispatch(
    AnalyticsEvent.CommunityEvent.GroupPressed(
      groupId,
      typeCode,
      payloadHasTags
    )
  )

  /**
   * The ratio is computed from the unrounded durations, and then all three values are passed
   * through round(2).
   */
  fun logRatio(feedItemId: String, postingUserId: String, totalDuration: Float, watchedDuration: Float) {
    // A total of zero or less gives 0 instead of the Infinity or NaN that float division would
    // produce. For example, total 0 and watched 5 gives 0, while total 40 and watched 10 gives
    // 0.25.
    val ratio = if (totalDuration > 0.0f) {
      (watchedDuration / totalDuration)
    } else {
      0.0f
    }

    // VideoWatched takes postingUserId before feedItemId, the reverse of this method's parameters.
    dispatch(
      AnalyticsEvent.VideoEvent.VideoWatched(
        postingUserId,
        feedItemId,
        totalDuration.round(2),
        watchedDuration.round(2),
        ratio.round(2)
      )
    )
  }

  /**
   * Argumentless nav events dispatch a shared object, so there is no per-call payload.
   */
  fun logNavWriteTapped() = dispatch(AnalyticsEvent.NavEvent.NavWriteTapped)

  fun logNavCreateTapped() = dispatch(AnalyticsEvent.NavEvent.NavCreateTapped)

  fun logNavFaceFiltersTapped() = dispatch(AnalyticsEvent.NavEvent.NavFaceFiltersTapped)

  fun logNavGifsTapped() = dispatch(AnalyticsEvent.NavEvent.NavGifsTapped)

  /**
   * Any Throwable that does not implement Flags is reported as TIMEOUT, and so is a Flags error
   * with neither flag set.
   */
  fun logError(e: Throwable) {
    val reason = if (e is Flags) {
      // badCredentials is checked first, so an error with both flags set reports CREDENTIALS.
      when {
        e.badCredentials -> AnalyticsEvent.SignupFunnel.LoginFailed.LoginFailureReason.CREDENTIALS
        // Reached only when badCredentials is false.
        e.banned -> AnalyticsEvent.SignupFunnel.LoginFailed.LoginFailureReason.BANNED
        else -> AnalyticsEvent.SignupFunnel.LoginFailed.LoginFailureReason.TIMEOUT
      }
    } else {
      // Reached for every non-Flags Throwable, whatever its actual cause.
      AnalyticsEvent.SignupFunnel.LoginFailed.LoginFailureReason.TIMEOUT
    }

    // The funnel id is read when the event is built, so a failure is tagged with whatever id the
    // IdStore holds at that moment.
    dispatch(AnalyticsEvent.SignupFunnel.LoginFailed(funnelId(), reason))
  }

  fun logNavStickersTapped() = dispatch(AnalyticsEvent.NavEvent.NavStickersTapped)

  fun logNavUploadImageTapped() = dispatch(AnalyticsEvent.NavEvent.NavUploadImageTapped)

  fun logUsernameChanged() =
    dispatch(AnalyticsEvent.AccountChangeEvent.UsernameChanged)

  fun logEventAlertShown() =
    dispatch(AnalyticsEvent.EventAlertEvent.EventAlertShown)

  /**
   * Same arguments as logFeedItemAreaTapped but a PostImpressionAdHomeFeed event.
   */
  fun logPostArea(
    postId: String,
    userId: String,
    area: GroupArea
  ) = dispatch(
    AnalyticsEvent.FeedEvent.PostImpressionAdHomeFeed(
      postId,
      userId,
      area
    )
  )

  /**
   * isActive defaults to false, so callers that omit it report an inactive follow.
   */
  fun follow(
    friendId: String,
    area: GroupArea,
    isActive: Boolean = false
  ) = dispatch(
    AnalyticsEvent.UserEvent.Follow(
      friendId,
      area,
      isActive
    )
  )

  /**
   * Not cached; each funnel event asks the IdStore again.
   */
  private fun funnelId(): String = funnelIdentifier.getId()

  /**
   * Mirrors follow, including the false default for isActive.
   */
  fun unfollow(
    friendId: String,
    area: GroupArea,
    isActive: Boolean = false
  ) = dispatch(
    AnalyticsEvent.UserEvent.Unfollow(
      friendId,
      area,
      isActive
    )
  )

  fun logGroupsViewed() =
    dispatch(AnalyticsEvent.AreaEvent.GroupsViewed)

  fun logBadgesViewed() =
    dispatch(AnalyticsEvent.AreaEvent.BadgesViewed)

  fun logSeeGroupStep() =
    dispatch(AnalyticsEvent.OnboardStep.SeeGroupStep(funnelId()))

  fun logJoinGroupNext() =
    dispatch(AnalyticsEvent.OnboardStep.JoinGroupNext(funnelId()))

  fun logFriendsViewed() =
    dispatch(AnalyticsEvent.AreaEvent.FriendsViewed)

  /**
   * The changes value becomes the EventThumbnailsViewed payload.
   */
  fun logCountChanged(changes: Int) =
    dispatch(AnalyticsEvent.EventAlertEvent.EventThumbnailsViewed(changes))

  fun logProfileSetupStep() =
    dispatch(AnalyticsEvent.OnboardStep.ProfileSetupStep(funnelId()))

  fun logPullToRefreshDefault() =
    dispatch(AnalyticsEvent.PullToRefresh.PullToRefreshDefault)

  fun logInboxViewed() =
    dispatch(AnalyticsEvent.AreaEvent.InboxViewed)

  fun logProfileViewed() =
    dispatch(AnalyticsEvent.AreaEvent.ProfileViewed)

  fun logSignupSuccess() =
    dispatch(AnalyticsEvent.SignupFunnel.SignupSuccess(funnelId()))

  fun logStoreViewed() =
    dispatch(AnalyticsEvent.AreaEvent.StoreViewed)

  fun logOnboardStarted() =
    dispatch(AnalyticsEvent.OnboardStep.OnboardStarted(funnelId()))

  fun logShowGroupBadgesAlertStep() =
    dispatch(AnalyticsEvent.OnboardStep.ShowGroupBadgesAlertStep(funnelId()))

  fun logFirstTimeOpen() =
    dispatch(AnalyticsEvent.FirstTimeOpen)

  fun logCreateCommunityPressed() =
    dispatch(AnalyticsEvent.CommunityEvent.CreateCommunityPressed)

  fun logSettingsViewed() =
    dispatch(AnalyticsEvent.AreaEvent.SettingsViewed)

  fun logGroupNamed(groupName: String) =
    dispatch(AnalyticsEvent.CommunityEvent.CommunityNameEntered(groupName))

  fun logOnboardingViewed() =
    dispatch(AnalyticsEvent.AreaEvent.OnboardingViewed)

  fun logInitialUserLoadFailed() =
    dispatch(AnalyticsEvent.SignupFunnel.InitialUserLoadFailed)

  fun logAccountAutoCreated() =
    dispatch(AnalyticsEvent.SignupFunnel.AccountAutoCreated(funnelId()))

  fun logTradeExpired() =
    dispatch(AnalyticsEvent.TradeEvent.TradeExpired)

  fun logOnboardComplete() =
    dispatch(AnalyticsEvent.OnboardStep.Complete(funnelId()))

  fun logVideoFullscreen(feedItemId: String) =
    dispatch(AnalyticsEvent.VideoEvent.VideoFullscreen(feedItemId))

  fun logChatPressed(groupId: String) =
    dispatch(AnalyticsEvent.CommunityEvent.ChatPressed(groupId))

  fun logVideoReplay(feedItemId: String) =
    dispatch(AnalyticsEvent.VideoEvent.VideoReplay(feedItemId))

  fun logTagTapped(tag: String) =
    dispatch(AnalyticsEvent.HashtagEvent.Pressed(tag))

  fun logInitialUserLoadBanned() =
    dispatch(AnalyticsEvent.SignupFunnel.InitialUserLoadBanned)

  fun logAgeGateStep() =
    dispatch(AnalyticsEvent.OnboardStep.AgeGateStep(funnelId()))

  fun logSearchViewed() =
    dispatch(AnalyticsEvent.AreaEvent.SearchViewed)

  fun logChatViewed() =
    dispatch(AnalyticsEvent.AreaEvent.ChatViewed)

  fun logCommunityCreationCompleted() =
    dispatch(AnalyticsEvent.CommunityEvent.CommunityCreationCompleted)

  fun logJoinGroupSkipped() =
    dispatch(AnalyticsEvent.OnboardStep.JoinGroupSkipped(funnelId()))

  fun logHomeViewed() =
    dispatch(AnalyticsEvent.AreaEvent.HomeViewed)

  fun logParentEmailAdded() =
    dispatch(AnalyticsEvent.ParentEvent.ParentEmailAdded)

  fun logLoginSucceeded() =
    dispatch(AnalyticsEvent.SignupFunnel.LoginSucceeded(funnelId()))

  /**
   * The block-bodied methods return Unit, while the expression-bodied ones return whatever
   * dispatch returns.
   */
  fun logPushToggleOn() { dispatch(AnalyticsEvent.PushNotificationEvent.PushToggleOn) }

  fun logAddCommunityPressed() =
    dispatch(AnalyticsEvent.CommunityEvent.AddCommunityPressed)

  fun logPushToggleOff() { dispatch(AnalyticsEvent.PushNotificationEvent.PushToggleOff) }

  fun logExploreViewed() =
    dispatch(AnalyticsEvent.AreaEvent.ExploreViewed)

  fun logPushSystemDenied() { dispatch(AnalyticsEvent.PushNotificationEvent.PushSystemDenied) }

  fun logDeeplinkIntentFollow() { dispatch(AnalyticsEvent.DeeplinkEvent.DeeplinkIntentFollow) }

  fun logPushParentDenied() { dispatch(AnalyticsEvent.PushNotificationEvent.PushParentDenied) }

  fun logDeeplinkIntentCreationTool() { dispatch(AnalyticsEvent.DeeplinkEvent.DeeplinkIntentCreationTool) }

  fun logPushParentEmailSent() { dispatch(AnalyticsEvent.PushNotificationEvent.PushParentEmailSent) }

  /**
   * The only deeplink event that carries a payload: the group id.
   */
  fun logDeeplinkViewGroup(groupId: String) { dispatch(AnalyticsEvent.DeeplinkEvent.ViewGroup(groupId)) }

  fun logDeeplinkViewPost() { dispatch(AnalyticsEvent.DeeplinkEvent.DeeplinkViewPost) }

  fun logTradeStarted() =
    dispatch(AnalyticsEvent.TradeEvent.TradeStarted)

  fun logDeeplinkNotificationPost() { dispatch(AnalyticsEvent.DeeplinkEvent.DeeplinkNotificationPost) }

  fun logEventsViewed() =
    dispatch(AnalyticsEvent.AreaEvent.EventsViewed)

  fun logNotificationsViewed() =
    dispatch(AnalyticsEvent.AreaEvent.NotificationsViewed)

  fun logVideoPlayed(feedItemId: String) =
    dispatch(AnalyticsEvent.VideoEvent.VideoPlayed(feedItemId))

  fun logInitialLoadingViewed() =
    dispatch(AnalyticsEvent.AreaEvent.InitialLoadingViewed)

  fun logAvatarViewed() =
    dispatch(AnalyticsEvent.AreaEvent.AvatarViewed)

  fun logCreateUsernameViewed() =
    dispatch(AnalyticsEvent.AreaEvent.CreateUsernameViewed)

  fun logUpdateUsernameViewed() =
    dispatch(AnalyticsEvent.AreaEvent.UpdateUsernameViewed)

  fun logCreatePasswordViewed() =
    dispatch(AnalyticsEvent.AreaEvent.CreatePasswordViewed)

  fun logDiscoverViewed() =
    dispatch(AnalyticsEvent.AreaEvent.DiscoverViewed)

  fun logEventsCalendarViewed() =
    dispatch(AnalyticsEvent.AreaEvent.EventsCalendarViewed)

  /**
   * Same four-argument payload as the other event-id methods, under AreaEvent.
   */
  fun logEventDaldeLioRequired(eventId: String, eventDate: String, isFeatured: Boolean, isHero: Boolean) =
    dispatch(AnalyticsEvent.AreaEvent.EventDaldeLioRequired(eventId, eventDate, isFeatured, isHero))

  fun logPastEventsPressed() =
    dispatch(AnalyticsEvent.EventAlertEvent.PastEventsPressed)

  fun logPasswordChanged() =
    dispatch(AnalyticsEvent.AccountChangeEvent.PasswordChanged)

  fun logVideoPictureInPicture(feedItemId: String) =
    dispatch(AnalyticsEvent.VideoEvent.VideoPictureInPicture(feedItemId))

  /**
   * Like the other deeplink methods, this is block-bodied and returns Unit.
   */
  fun logDeeplinkViewUser() { dispatch(AnalyticsEvent.DeeplinkEvent.DeeplinkViewUser) }
}
