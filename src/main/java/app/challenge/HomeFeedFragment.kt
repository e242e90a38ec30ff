/*
 * Hosts the home feed screen, which shows the feed, a daily challenge, a groups header and the
 * user's groups, and turns the view's interactor callbacks into navigation, follow and like
 * actions and analytics events. In onViewCreated the fragment registers itself as every interactor
 * of the feed view, subscribes render callbacks on its view models, then starts the loads whose
 * results those callbacks draw. Group onboarding state is shared across the lifecycle: while
 * onboarding is active, host callbacks in onCreate and onResume are skipped or changed and long
 * presses are ignored. onDestroy tears down the subscriptions and work begun in onViewCreated
 * before calling super.
 */
package app.challenge

import evtevex.EvteVexSource
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import app.alerts.AlertBadgeSource
import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.alerts.model.Tag
import app.community.CommunityDetail
import challenge2.HomeFeedChallengeViewModel
import app.databinding.FragmentHomeFeedBinding
import app.dialog2.DialogViews
import app.dialog2.showDismissOnlyDialog
import app.dialog2.showTwoActionDialog
import app.events4.ValreLio
import app.feed8.HomeFeedViewModel
import app.feed.item.FeedItemActions
import app.image.ImageUtils
import launcher.DialogLauncher
import app.navigation3.AppNavigator
import app.notifications.PlayerControls
import app.observe.observeWhen
import app.post2.PostActions
import app.profile.ProfileViewModel
import app.resume.ResumeAware
import app.state2.GroupsTab
import app.user.UserActions
import app.viewstate.DailyChallengeViewState
import app.viewstate.GroupItemList
import app.viewstate.GroupViewState
import callbacks.ActionListener
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.groups.header.GroupsToolbar
import com.evnofen.feature.feed.home.HomeFeedView
import community.feed.FeedState
import feed.callback.FeedPinListener
import groups.GroupScreenView
import groups.GroupSettings
import groups.OnboardingStep
import groups.OnboardingViewModel
import groups.UpdateGroupActions
import javax.inject.Inject

class HomeFeedFragment : BaseFragment(),
    FeedPinListener,
    FeedView.DetailInteractor,
    FeedView.ExternalContentInteractor,
    FeedView.LikeInteractor,
    FeedView.EventingInteractor,
    FeedView.AdActionsInteractor,
    GroupsToolbar.Interactor,
    HomeFeedView.Interactor {

    @Inject
    lateinit var feedViewModel: HomeFeedViewModel

    @Inject
    lateinit var dailyChallengeViewModel: HomeFeedChallengeViewModel

    @Inject
    lateinit var eventsViewModel: ValreLio

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var userActionViewModel: UserActions

    @Inject
    lateinit var feedItemActionsViewModel: FeedItemActions

    @Inject
    lateinit var userGroupViewModel: UpdateGroupActions

    @Inject
    lateinit var ucGroupsViewModel: GroupScreenView

    @Inject
    lateinit var communityDetailViewModel: CommunityDetail

    @Inject
    lateinit var groupsOnboardingViewModel: OnboardingViewModel

    @Inject
    lateinit var adsViewModel: EvteVexSource

    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    @Inject
    lateinit var notificationViewModel: PlayerControls

    @Inject
    lateinit var alertBadgeViewModel: AlertBadgeSource

    @Inject
    lateinit var postViewModel: PostActions

    /**
     * Set by the onboarding state callback and read in onStart, so the push primer appears on the
     * next start after onboarding state has been reported, not at the moment it is reported.
     */
    private var hasPendingPrompt = false
    /**
     * Keeps the primer to one showing for this fragment instance, even though onStart runs on
     * every return to the foreground.
     */
    private var promptShown = false

    /**
     * Assigned in onCreateView; every render callback below reads it, so they can only be
     * registered from onViewCreated onward.
     */
    private lateinit var binding: FragmentHomeFeedBinding
    /**
     * Assigned at the end of onViewCreated and launched by the callback registered in
     * observeGuardianNotice.
     */
    private lateinit var guardianEmailNoticeLauncher: ActivityResultLauncher<Unit>

    private fun observeOnboarding() {
        // Each reported step is drawn on the feed view; a reported state clears the drawn
        // onboarding and arms the primer prompt.
        groupsOnboardingViewModel.observeStep { binding.homeFeedFeedView.showOnboardingStep(it) }
        groupsOnboardingViewModel.observeState {
            binding.homeFeedFeedView.resetOnboarding()
            hasPendingPrompt = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // While onboarding is active the host is asked to close, through onClose, if it implements
        // ActionListener; other hosts are left alone by the safe cast.
        if (groupsOnboardingViewModel.isOnboardingActive()) {
            (activity as? ActionListener)?.onClose()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeFeedBinding.inflate(inflater)
        // The predicate reads binding on each check, so it sees the view inflated just above; the
        // action is a method reference to the feed view's scrollFeedToTop.
        observeWhen(
            { !binding.homeFeedFeedView.isFeedAtTop() },
            action = binding.homeFeedFeedView::scrollFeedToTop
        )
        return binding.root
    }

    override fun openInstall(feedItemId: String, url: String) {
        val context = context ?: return

        // The cancel action is empty, so only OK has an effect, opening the url outside the app
        // with the context captured when the dialog was built.
        DialogLauncher.show(
            DialogViews.showTwoActionDialog(
                context = context,
                okButtonAction = {
                    navigationCoordinator.openExternalUrl(context, url)
                },

                cancelButtonAction = { },
            )
        )
    }

    override fun onDestroy() {
        // Teardown of what onViewCreated started: the subscriptions, tracked event ids and pending
        // search, alert badge and notification work, plus a save of the user's groups, all before
        // super.onDestroy.
        feedViewModel.unsubscribe()
        eventsViewModel.clearTrackedIds()
        profileViewModel.unsubscribe()
        dailyChallengeViewModel.unsubscribe()
        feedItemActionsViewModel.dispose()
        communityDetailViewModel.unsubscribe()
        userGroupViewModel.save()
        groupSearchViewModel.cancelSearch()
        alertBadgeViewModel.cancel()
        notificationViewModel.stop()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume; the badge source is paused whenever the screen leaves the
        // foreground.
        alertBadgeViewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        // Ads refresh on every resume; the host's resume and refresh hooks run only when
        // onboarding is not active.
        adsViewModel.refreshAds()
        if (!groupsOnboardingViewModel.isOnboardingActive()) {
            (activity as? ResumeAware)?.onResumeAction()
            (activity as? ActionListener)?.onRefresh()
        }
    }

    override fun onStart() {
        super.onStart()

        // Prompt only once, and only when the host is an AppCompatActivity.
        if (hasPendingPrompt && !promptShown) {
            (activity as? AppCompatActivity)?.let { act ->
                promptShown = true
                navigationCoordinator.showPushNotificationPrimer(act) { isGranted ->
                    if (isGranted) notificationViewModel.setPlaybackFlags(false, true)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Records a view using the feed id derived from the current queryId each time the screen
        // stops.
        eventsViewModel.trackPersonView(feedViewModel.createFeedId(feedViewModel.queryId))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the target of every feed view callback, so each handler below runs from
        // a user action or a view event in the feed.
        binding.homeFeedFeedView.apply {
            dataInteractor = this@HomeFeedFragment

            externalContentInteractor = this@HomeFeedFragment

            detailInteractor = this@HomeFeedFragment

            likeInteractor = this@HomeFeedFragment

            eventingInteractor = this@HomeFeedFragment

            adActionsInteractor = this@HomeFeedFragment

            interactor = this@HomeFeedFragment

            groupsToolbarInteractor = this@HomeFeedFragment
        }

        observeOnboarding()
        observeFeedUpdates()
        observeGuardianNotice()
        observeErrors()

        // Render subscriptions are set up before the load calls further down, so the results of
        // those loads have a callback to reach.
        dailyChallengeViewModel.subscribe(feedViewModel.queryId) {
            binding.homeFeedFeedView.renderDailyChallenge(DailyChallengeViewState(it))
        }
        observeGroups()

        communityDetailViewModel.subscribe {
            binding.homeFeedFeedView.renderGroupsHeader(
                viewState = GroupItemList(it),
            )
        }

        // Initial loads use the same queryId that the feed, challenge and stop tracking use,
        // keeping them on one feed.
        feedViewModel.resetFeedState(feedViewModel.queryId)
        dailyChallengeViewModel.loadData(feedViewModel.queryId)
        communityDetailViewModel.loadCommunities()
        userGroupViewModel.load()
        // The groups screen model is put in the MyGroups tab each time the view is created.
        ucGroupsViewModel.setMode(GroupsTab.MyGroups)

        // Granting here sets the same playback flags, false then true, as granting the push primer
        // in onStart.
        guardianEmailNoticeLauncher = navigationCoordinator.registerGuardianNoticeForFragment(this) { isGranted ->
            if (isGranted) notificationViewModel.setPlaybackFlags(false, true)
        }
    }

    override fun onItemLongClick() {
        // Long presses are ignored while onboarding runs so the user stays on the onboarding
        // steps; otherwise group edit mode starts.
        if (groupsOnboardingViewModel.isOnboardingActive()) {
            return
        }
        userGroupViewModel.edit()
    }

    // The header button in delete mode: reloading the groups ends delete mode.
    override fun onExpand() {
        userGroupViewModel.load()
    }

    override fun onCancel(hashTag: String) {
        val context = context ?: return
        // The tag text is passed as the community identifier.
        navigationCoordinator.openCommunity(context, hashTag)
    }

    override fun onPrimary(username: String) {
        val context = context ?: return
        // The user lookup answers through a callback; a null user shows a dismiss-only dialog
        // instead of a profile, using the context captured before the lookup.
        profileViewModel.getUser(username) { user ->
            if (user != null) {
                navigationCoordinator.openProfile(context, user.id)
            } else {
                DialogLauncher.show(DialogViews.showDismissOnlyDialog(context = context))
            }
        }
    }

    override fun onSecondary(name: String) {
        val context = context ?: return

        // When no group is found for the name, nothing happens and the user gets no feedback.
        groupSearchViewModel.fetchGroup(name) { group ->
            if (group != null) {
                navigationCoordinator.openGroupNavigationForGroup(context, group, false)
            }
        }
    }

    override fun onItemSelected(communityId: String) {
        val context = context ?: return

        // The community is marked selected before navigation so the header state matches the
        // opened community.
        communityDetailViewModel.selectCommunity(communityId)
        navigationCoordinator.openCommunity(context, communityId)
    }

    override fun onGroupClick(groupId: String) {
        val context = context ?: return
        navigationCoordinator.openLeaveGroup(context, groupId)
    }

    override fun onJoinAddClick() {
        val context = context ?: return
        navigationCoordinator.openGroups(context)
    }

    // The header button outside delete mode starts it, as a long press on a group does.
    override fun onCollapse() {
        onItemLongClick()
    }

    override fun onItemClick(group: Group) {
        val context = context ?: return
        navigationCoordinator.openGroupNavigationForGroup(context, group, false)
        (activity as? ActionListener)?.onRefresh()
    }

    override fun openAction(
        contentUrl: String,
        feedItemId: String,
        feedUserId: String,
        richContentId: String,
        item: FeedItem,
    ) {
        val context = context ?: return
        // The event is always tracked with isAd set to true, before the content opens.
        eventsViewModel.trackRichContentEvent(
            feedItemId = feedItemId,
            feedUserId = feedUserId,
            richContentId = richContentId,
            isAd = true,
        )
        navigationCoordinator.openRichContent(context, contentUrl, item)
    }

    override fun openExternalContent(feedItem: FeedItem, tag: Tag?) {
        val context = context ?: return
        // Navigation happens only when both the tag and its contentUrl are non-null; any other
        // case is silently ignored.
        tag?.let { it.contentUrl?.let { url -> navigationCoordinator.openRichContent(context, url, feedItem) } }
    }

    override fun onChallengeClick(
        feedItemId: String,
        postingUsername: String,
    ) {
        val context = context ?: return
        // Unlike openFindOutMore, this opens the item with the reply keyboard shown.
        navigationCoordinator.openFeedItem(
            context = context,
            feedItemId = feedItemId,
            rejamPostId = null,
            group = null,
            isDrawingEnabled = true,
            isReplyKeyboardVisible = true
        )
    }

    override fun openFindOutMore(
        feedItemId: String,
        userName: String,
    ) {
        val context = context ?: return
        // isReplyKeyboardVisible is not passed, so the default of openFeedItem applies here.
        navigationCoordinator.openFeedItem(
            context = context,
            feedItemId = feedItemId,
            rejamPostId = null,
            group = null,
            isDrawingEnabled = true
        )
    }

    override fun openRichContent(
        userId: String,
        follow: Boolean,
    ) {
        // Opens nothing: it sets whether the user follows userId, attributed to the feed tab area.
        userActionViewModel.followUser(userId, follow, GroupArea.FeedTabArea)
    }

    override fun showDetail(userId: String) {
        val context = context ?: return
        navigationCoordinator.openProfile(context, userId)
    }

    override fun showDetailWithImage(
        feedItemId: String,
        feedUserId: String?,
        contentId: String?,
        postingUsername: String,
        item: FeedItemBase?,
        bitmap: Bitmap?,
        showComments: Boolean,
    ) {
        val context = context ?: return
        // With a contentId the tap counts as an ad seen and opens the event detail screen with
        // contentId as eventId and feedUserId as rejamPostId; without one it opens the feed item,
        // where showComments decides whether the reply keyboard shows.
        if (contentId != null) {
            eventsViewModel.trackAdSeen(contentId, GroupArea.FeedTabArea)
            navigationCoordinator.showJWMEventDetailScreen(
                context = context,
                eventId = contentId,
                userId = null,
                feedItemId = feedItemId,
                rejamPostId = feedUserId,
                username = null,
                showCongratulationsDialog = false,
                modalTitle = null,
                modalBody = null,
                buttonText = null,
                profileImageUri = null
            )
        } else {
            navigationCoordinator.openFeedItem(
                context = context,
                feedItemId = feedItemId,
                rejamPostId = feedUserId,
                group = null,
                isReplyKeyboardVisible = showComments,
                isDrawingEnabled = true
            )
        }
    }

    override fun showDetailWithMedia(
        feedItemId: String,
        feedUserId: String?,
        contentId: String?,
        postingUsername: String,
        item: FeedItemBase?,
        showComments: Boolean,
    ) {
        // Same routing as showDetailWithImage with no bitmap; the trailing showComments argument
        // binds by position to the last parameter.
        showDetailWithImage(
            feedItemId = feedItemId,
            feedUserId = feedUserId,
            contentId = contentId,
            postingUsername = postingUsername,
            item = item,
            bitmap = null,
            showComments
        )
    }

    override fun showRichContentDetail(
        state: FeedState.ItemViewState,
        bitmap: Bitmap?,
    ) {
        val context = context ?: return
        val title = state.defaultFindOutMore
        val feedStateId = state.feedStateId
        // The bitmap travels as a Base64 JPEG string; with no bitmap an empty string is passed.
        // The state's defaultFindOutMore value is what goes in as feedItemId.
        val encodedBitmap = bitmap?.let { ImageUtils.encodeBase64Jpeg(it) } ?: ""
        navigationCoordinator.showFeedItemActions(
            context = context,
            feedItemId = title,
            imageData = encodedBitmap,
            feedStateId = feedStateId,
            feedItemPostUrl = state.itemKeys.toTypedArray()
        )
    }

    override fun trackVideoEvent(
        item: FeedItem,
        isVisible: Boolean,
    ) {
        eventsViewModel.viewFeedItem(item, GroupArea.FeedTabArea, isVisible)
    }

    override fun updateFollowState(
        feedItemId: String,
        follow: Boolean,
        postingUserId: String,
    ) {
        // The follow value is stored as the item's flag; postingUserId takes no part.
        feedItemActionsViewModel.setFeedItemFlag(feedItemId, follow)
    }

    override fun updateLike(
        feedItemId: String,
        liked: Boolean,
        description: String,
        postingUserId: String,
    ) {
        feedItemActionsViewModel.likeFeedItem(feedItemId, liked = liked)
    }

    override fun updateLikeCount(
        feedItemId: String,
        count: Int,
    ) {
        // Users past the rejam cooldown go to the rejam input seeded with the current count, others
        // to the cooldown dialog. requireContext throws when detached, unlike the early returns
        // used elsewhere.
        if (feedItemActionsViewModel.isLoggedIn()) {
            val context = requireContext()
            navigationCoordinator.openRejamInput(context, feedItemId, null, count)
        } else {
            val context = requireContext()
            navigationCoordinator.openRejamCooldownDialog(context)
        }
    }

    override fun showDetailFlagged(userId: String, follow: Boolean) {
        userActionViewModel.followUser(userId, follow, area = GroupArea.FeedTabArea)
    }

    override fun trackView(ad: FeedItemBase) {
        eventsViewModel.triggerAdShownEvent(ad)
        // A single view callback fires four ad events in this fixed order, so each view counts as
        // shown, impression, viewable and half-viewable at once.
        eventsViewModel.triggerAdImpressionEvent(ad, GroupArea.FeedTabArea)
        eventsViewModel.triggerAdViewableEvent(ad)
        eventsViewModel.triggerAdHalfViewableEvent(ad)
    }

    /**
     * Each of these ad callbacks forwards to one events method named differently from the
     * callback: impression to click, click to tapped, follow to close, install to detail opened,
     * completion to muted, flag to skipped; booleans pass through unchanged.
     */
    override fun trackImpression(ad: FeedItemBase) {
        eventsViewModel.trackAdClick(ad)
    }

    override fun trackClick(ad: FeedItemBase) {
        eventsViewModel.trackAdTapped(ad)
    }

    override fun trackFollow(ad: FeedItemBase) {
        eventsViewModel.trackAdClose(ad)
    }

    override fun trackInstall(ad: FeedItemBase) {
        eventsViewModel.trackAdDetailOpened(ad)
    }

    override fun trackCompletion(ad: FeedItemBase, isCompleted: Boolean) {
        eventsViewModel.trackAdMuted(ad, isCompleted)
    }

    override fun trackEventWithFlag(ad: FeedItemBase, isMuted: Boolean) {
        eventsViewModel.trackAdSkipped(ad, isMuted)
    }

    override fun trackEvent(
        feedItemId: String,
        feedUserId: String,
        questionIndex: Int,
        totalQuestions: Int,
        direction: String,
        method: String,
        viewSource: String,
        hasSelectedCorrectAnswer: Boolean,
    ) {
        // Parameters are renamed on the way: questionIndex becomes panelNumber, direction
        // panelPosition, method navDirection, viewSource navSource, and hasSelectedCorrectAnswer
        // isAd.
        eventsViewModel.trackPanelNavigation(
            feedItemId = feedItemId,
            feedUserId = feedUserId,
            panelNumber = questionIndex,
            panelTotal = totalQuestions,
            panelPosition = direction,
            navDirection = method,
            navSource = viewSource,
            isAd = hasSelectedCorrectAnswer,
        )
    }

    override fun onPinPost() {
        // Pinning does a full reset of tracked events and feed state and reloads the challenge;
        // unpinning below only refreshes the feed state.
        eventsViewModel.reset()
        feedViewModel.resetFeedState(feedViewModel.queryId)
        dailyChallengeViewModel.loadData(feedViewModel.queryId)
    }

    override fun onUnpinPost() {
        feedViewModel.refreshFeedState(feedViewModel.queryId)
    }

    private fun observeErrors() {
        // The middleware only scrolls the feed back to the top each time it runs.
        postViewModel.addMiddleware {
            binding.homeFeedFeedView.scrollFeedToTop()
        }
    }

    private fun observeFeedUpdates() {
        feedViewModel.subscribe(feedViewModel.queryId) { items ->
            binding.homeFeedFeedView.renderFeed(
                FeedState(items, feedViewModel.queryId, "", false)
            )
        }
    }

    private fun observeGroups() {
        // Groups are drawn first in every case; onboarding steps are chosen only while onboarding
        // is active. Example: active onboarding, isEmpty3 false and no groups gives
        // ShouldTapAddGroup; with groups it gives ShouldTapGroup; isEmpty3 true clears onboarding.
        userGroupViewModel.setOnGroupLoaded {
            val groupsState = GroupViewState(it)
            binding.homeFeedFeedView.renderGroupsState(groupsState)
            if (!groupsOnboardingViewModel.isOnboardingActive()) {
                binding.homeFeedFeedView.resetOnboarding()
                return@setOnGroupLoaded
            }

            if (!groupsState.isEmpty3 && !groupsState.hasGroups) {
                groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldTapAddGroup)
            } else if (!groupsState.isEmpty3 && groupsState.hasGroups) {
                groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldTapGroup)
            } else {
                binding.homeFeedFeedView.resetOnboarding()
            }
        }
    }

    private fun observeGuardianNotice() {
        // When preparation finishes the guardian notice is launched with no input; its result is
        // handled by the callback given at registration in onViewCreated.
        notificationViewModel.setOnPrepared { guardianEmailNoticeLauncher.launch(Unit) }
    }
}
