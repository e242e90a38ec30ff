/*
 * Runs the feed screen for one group. The group comes from the launching intent, either as a
 * parcelable or by id fetched through ucGroupsViewModel, and setGroup then hands it to bindGroup.
 * bindGroup sets the toolbar title, the feed observer, the post-of-the-day header, the membership
 * observers and the onboarding observers, then starts the first feed load. FeedView and the header
 * adapters call back into this activity through the interfaces it implements. Those callbacks go
 * to injected view models for tracking, voting and membership, or to navigationCoordinator for
 * screen changes. The current group lives in `group`, and callbacks that need its id pass an empty
 * string while it is null.
 */
package com.evnofen.feature.groups.feed

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout

import challenge.ChallengeHeaderAdapter
import challenge.PostOfTheDayViewModel

import dialogqueue.DialogQueue

import dialogs.Dialogs
import dialogs.externalLink
import dialogs.externalWebsite
import dialogs.groupNotFound
import dialogs.joinNotAllowed
import dialogs.joinUnavailable
import dialogs.leaveGroupConfirm
import dialogs.outsideOperatingHours
import dialogs.safetyWarning
import dialogs.userNotFound

import events.EventsViewModel

import feed.FeedViewModel

import feeditems.FeedItemActionsViewModel

import feedstate.FeedViewState

import features.FeatureDecision

import groupdata.GroupSearchViewModel
import groups.GroupViewModel
import groupdata.GroupsOnboardingViewModel
import groups.OnboardingStep
import groupdata.UcGroupViewModel
import groupdata.UcGroupsViewModel

import header.GroupHeaderAdapter

import hours.OperatingHoursViewModel

import imaging.ColorUtils

import interactors.FeedDataInteractor

import javax.inject.Inject

import model.Ad
import model.AreaProvider
import model.FeedItem
import app.alerts.model.Group
import model.RichContent

import modelutil.withMembership

import playback.playbackUrl

import app.profile.ProfileViewModel

import res.R

import safety.SafetyDialogViewModel

import tagging.tagView

import tracking.ScreenTracker

import uimodel.ChallengeHeader
import uimodel.GroupHeader
import uimodel.OperatingHoursLabels
import uimodel.challengeHeaderOf

import useractions.UserActionViewModel

import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.views.dependencies.ServiceLocator
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import com.evnofen.feature.groups.challenge.PostOfTheDayCelebrationView
import com.evnofen.feature.groups.onboarding.GroupFeedOnboardingView

import navigation.EventTracker

/**
 * The activity implements every feed interactor and the header listener itself, so one object
 * receives all UI callbacks; it registers itself on each one in the lazy view properties below.
 */
@Suppress("UNUSED", "UNUSED_PARAMETER")
class GroupFeedActivity :
    AppCompatActivity(),
    FeedDataInteractor,
    FeedView.DetailInteractor,
    FeedView.LikeInteractor,
    FeedView.EventingInteractor,
    FeedView.AdActionsInteractor,
    FeedView.ExternalContentInteractor,
    GroupHeaderAdapter.Listener {

    @Inject
    lateinit var feedViewModel: FeedViewModel

    /**
     * Every screen change here goes through this object: profiles, posts, joins, URLs, reports,
     * upgrades and the new-group welcome.
     */
    @Inject
    lateinit var navigationCoordinator: EventTracker

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var userActionViewModel: UserActionViewModel

    @Inject
    lateinit var feedItemActionsViewModel: FeedItemActionsViewModel

    @Inject
    lateinit var screenTracker: ScreenTracker

    @Inject
    lateinit var postOfTheDayViewModel: PostOfTheDayViewModel

    @Inject
    lateinit var operatingHoursViewModel: OperatingHoursViewModel

    @Inject
    lateinit var eventsViewModel: EventsViewModel

    @Inject
    lateinit var groupSearchViewModel: GroupSearchViewModel

    @Inject
    lateinit var safetyDialogViewModel: SafetyDialogViewModel

    @Inject
    lateinit var ucGroupsViewModel: UcGroupsViewModel

    @Inject
    lateinit var ucGroupViewModel: UcGroupViewModel

    @Inject
    lateinit var groupViewModel: GroupViewModel

    @Inject
    lateinit var groupsOnboardingViewModel: GroupsOnboardingViewModel

    /**
     * Read at call time for two switches: whether the latest feed item is marked seen, and whether
     * videos open as posts or in the video player.
     */
    @Inject
    lateinit var ixdaVel: FeatureDecision

    /**
     * Set from the "Newly_Created" extra in onCreate before setGroup runs, so the first bindGroup
     * can see it; showNewGroupWelcome clears it.
     */
    private var newlyCreated = false
    /**
     * Null until setGroup stores a parcelled or loaded group; loadGroup treats a non-null value as
     * "already have it" and skips the fetch.
     */
    private var group: Group? = null
    private var groupId: String? = null

    private val feedAdapter: GroupHeaderAdapter by lazy {
        GroupHeaderAdapter()
            .apply { setListener(this@GroupFeedActivity) }
    }

    /**
     * Holds a ChallengeHeaderAdapter; onCreate adds it to feedView with headerComponentCount 1,
     * and bindPostOfTheDay feeds it headers.
     */
    private val challengeViewModel: ChallengeHeaderAdapter by lazy { ChallengeHeaderAdapter().apply { setListener(this@GroupFeedActivity) } }

    /**
     * These views resolve with findViewById on first access, so none may be read before
     * setContentView in onCreate.
     */
    private val rootLayout: ConstraintLayout by lazy { findViewById(R.id.groupFeedView) }
    private val onboardingView by lazy {
        findViewById<GroupFeedOnboardingView>(R.id.onboardingView).apply {
            tagView(this, R.layout.group_feed_onboarding)
        }
    }

    /**
     * First access registers this activity as every FeedView interactor and adds feedAdapter with
     * no header count, before onCreate adds the challenge adapter.
     */
    private val feedView by lazy {
        findViewById<FeedView>(R.id.feedView)
            .apply {
                tagView(this, R.layout.group_feed_list)
                setDataInteractor(this@GroupFeedActivity)
                setDetailInteractor(this@GroupFeedActivity)
                setLikeInteractor(this@GroupFeedActivity)
                setExternalContentInteractor(this@GroupFeedActivity)
                setEventingInteractor(this@GroupFeedActivity)
                setAdActionsInteractor(this@GroupFeedActivity)
                addAdapter(feedAdapter, headerComponentCount = 0)
            }
    }

    private val celebrationView by lazy { findViewById<PostOfTheDayCelebrationView>(R.id.celebrationBanner) }

    /**
     * The left button closes the screen through finish().
     */
    private val toolbar by lazy {
        findViewById<NavigationToolbar>(R.id.toolbar).apply {
            tagView(this, R.layout.group_feed_toolbar)
            setLeftButtonAction { finish() }
            setLeftButtonVisible(true)
        }
    }

    private val actionButton by lazy {
        findViewById<AppCompatImageButton>(R.id.actionButton)
    }

    /**
     * Injection runs in the constructor, so the injected fields are set before any lifecycle
     * method or lazy view touches them.
     */
    init {
        ServiceLocator.inject(this)
    }

    /**
     * The flag is cleared before navigating, so a later bindGroup in the same instance shows no
     * second welcome.
     */
    private fun showNewGroupWelcome(group: Group) {
        if (newlyCreated) {
            newlyCreated = false
            navigationCoordinator.showGroupCreated(this, group)
        }
    }

    /**
     * Runs once per stored group. It registers the feed observer first, then the header,
     * membership and onboarding bindings, then submits the header and loads the feed.
     */
    private fun bindGroup(group: Group) {
        toolbar.setTitleText(group.getName())
        // configure comes before observeFeed, so the config read by feedConfig() inside the
        // observer belongs to this group.
        feedViewModel.configure(group.getId(), group.category())
        feedViewModel.observeFeed(group.getId()) { feedState ->
            val viewState = FeedViewState(
                feedState,
                feedViewModel.feedConfig(),
                group.getName(),
                group.description()
            )
            // Each feed state is rendered first; the onboarding, seen-marking and button logic
            // below runs on every emission.
            feedView.render(viewState)
            // Onboarding advances only when the view state is not running the join walkthrough; a
            // member moves to ShouldTapCreate and a non-member to ShouldTapJoinGroup.
            if (!viewState.shouldHandleJoinWalkthrough() && groupsOnboardingViewModel.isActive()) {
                // Advance the flow...
                if (group.isMember()) {
                    groupsOnboardingViewModel.advance(OnboardingStep.ShouldTapCreate)
                } else {
                    groupsOnboardingViewModel.advance(OnboardingStep.ShouldTapJoinGroup)
                }
            }
            // Mark the latest item as seen for this feed
            feedState.items().firstOrNull()?.let {
                // Only the first item of a non-empty feed is marked, and only when the badge
                // feature is on; an empty feed marks nothing.
                if (ixdaVel.isNewContentBadgeEnabled()) {
                    feedViewModel.markLatestSeen(group.getId(), it.getId())
                }
            }
            // The listener is replaced on every emission, and the checks inside run when the
            // button is clicked, not when it is bound.
            actionButton.setOnClickListener {
                // Join when the feed is open and joining is allowed; otherwise show why it isn't possible.
                val isOpen = operatingHoursViewModel.isOpen()
                val canJoin = groupViewModel.canJoin(group.getId())
                // Example: open with canJoin true gives the join path; open with canJoin false
                // gives joinNotAllowed; closed gives the hours dialog whatever canJoin is. Every
                // branch then dismisses the onboarding.
                when {
                    isOpen && canJoin -> {
                        // Show the safety dialog first while it is still due.
                        if (safetyDialogViewModel.shouldShow()) {
                            // joinGroup opens the join screen only after the safety dialog is
                            // confirmed; the else branch opens it at once.
                            joinGroup()
                        } else {
                            navigationCoordinator.openGroupJoin(this, group.getId())
                        }
                    }
                    isOpen -> {
                        // The user is not allowed to join this group.
                        DialogQueue.show(Dialogs.joinNotAllowed(this) {})
                    }
                    else -> {
                        // The feed is outside its operating hours.
                        val hours = OperatingHoursLabels(operatingHoursViewModel.openTime(), operatingHoursViewModel.closeTime())
                        DialogQueue.show(
                            Dialogs.outsideOperatingHours(
                                this,
                                hours.openLabel(),
                                hours.closeLabel()
                            )
                        )
                    }
                }
                // Dismiss the join group onboarding
                groupsOnboardingViewModel.dismiss()
            }
        }

        // Header, membership and onboarding bindings are set up after the feed observer, and the
        // welcome check runs with the group being bound.
        bindPostOfTheDay(group)
        bindFeedCallbacks(group)
        showNewGroupWelcome(group)
        bindGroupCallbacks()
        // The header captures a snapshot of the groups list and the onboarding flag as they are
        // now; bindFeedCallbacks and onMembershipToggled submit fresh ones later.
        feedAdapter.submit(
            GroupHeader(
                group,
                ucGroupsViewModel.groups(),
                groupsOnboardingViewModel.isActive()
            )
        )
        // The observer is already registered, so states produced by this load reach render;
        // tracking the view comes last.
        feedViewModel.loadFeed(group.getId())
        eventsViewModel.trackGroupViewed()
    }

    /**
     * onCreate always calls this because groupId is never null there, so the guard is what skips
     * the fetch when a parcelable supplied the group.
     */
    private fun loadGroup(id: String) {
        // don't reload the group
        if (group != null) return

        ucGroupsViewModel.loadGroup(id) { loadedGroup ->
            loadedGroup?.let { setGroup(loadedGroup) }
            if (loadedGroup == null) {
                Log.e(localClassName, "Failed to get group with id: $id")
                // The group could not be loaded, so close the screen once the error is acknowledged.
                DialogQueue.show(Dialogs.groupNotFound(this@GroupFeedActivity) { finish() })
            }
        }
    }

    // Shows the safety dialog before joining the group.
    private fun joinGroup() {
        // Only the dialog's confirm action records the dialog as shown and opens the join screen;
        // an empty id is passed if no group is stored.
        DialogQueue.show(
            Dialogs.safetyWarning(this@GroupFeedActivity) {
                safetyDialogViewModel.markShown()
                navigationCoordinator.openGroupJoin(this, group?.getId().orEmpty())
            }
        )
    }

    /**
     * A null value clears the stored group and binds nothing.
     */
    private fun setGroup(value: Group?) {
        group = value
        group?.let {
            bindGroup(it)
        }
    }

    /**
     * Onboarding steps are drawn inside rootLayout, and completion hides the view; these observers
     * are registered again on each bindGroup.
     */
    private fun bindGroupCallbacks() {
        groupsOnboardingViewModel.observeStep { showOnboarding ->
            onboardingView.showStep(showOnboarding, rootLayout)
        }

        groupsOnboardingViewModel.observeCompletion {
            onboardingView.hide()
        }
    }

    /**
     * Selects the group, observes its challenge state, resets the header to None, then loads a
     * challenge only for groups that have one. Example: a group without a challenge keeps
     * ChallengeHeader.None.
     */
    private fun bindPostOfTheDay(group: Group) {
        postOfTheDayViewModel.selectGroup(group.getId())
        postOfTheDayViewModel.observeChallenge(group.getId()) { challengeState ->
            val header = challengeHeaderOf(challengeState, group, ChallengeHeader.defaults())
            // Each state updates both the challenge header in the list and the celebration banner.
            challengeViewModel.submit(header)
            celebrationView.bind(header)
        }
        challengeViewModel.submit(ChallengeHeader.None)
        if (group.hasChallenge()) {
            postOfTheDayViewModel.loadChallenge(group.getId())
        }
    }

    /**
     * Group changes make ucGroupViewModel refresh; a membership update rebuilds the header only
     * when a group is present and groupInAdUpsell is true.
     */
    private fun bindFeedCallbacks(group: Group) {
        ucGroupViewModel.setGroup(group)
        ucGroupsViewModel.observeGroupChanges {
            ucGroupViewModel.refresh()
        }
        ucGroupsViewModel.observeMembership { updatedGroup, groupInAdUpsell ->
            if (updatedGroup != null && groupInAdUpsell) {
                feedAdapter.submit(
                    GroupHeader(
                        updatedGroup,
                        ucGroupsViewModel.groups(),
                        groupsOnboardingViewModel.isActive()
                    )
                )
            }
        }
    }

    ////////////////////
    // Eventing Start //
    ////////////////////

    override fun onAdClicked(ad: Ad) {
        eventsViewModel.trackAdClicked(ad)
    }

    override fun onAdDisplayed(ad: Ad) {
        // One display records four events in this order: displayed, impression tagged GroupFeed,
        // viewable and loaded.
        eventsViewModel.trackAdDisplayed(ad)
        eventsViewModel.trackAdImpression(ad, AreaProvider.GroupFeed)
        eventsViewModel.trackAdViewable(ad)
        eventsViewModel.trackAdLoaded(ad)
    }

    override fun onAdCtaClicked(ad: Ad) {
        eventsViewModel.trackAdCtaClicked(ad)
    }

    override fun onAdVisibilityChanged(
        ad: Ad,
        canInteract: Boolean
    ) {
        eventsViewModel.trackAdVisibility(ad, canInteract)
    }

    override fun onAdClosed(ad: Ad) {
        eventsViewModel.trackAdClosed(ad)
    }

    /////////////////////
    // Eventing Finish //
    /////////////////////

    override fun onRefresh() {
        // Pull-to-refresh is tracked, then the first page reloads, with an empty id if no group is
        // stored.
        eventsViewModel.trackRefresh()
        feedViewModel.loadFeed(group?.getId().orEmpty())
    }

    //////////////////////
    // Feed Start //
    //////////////////////

    override fun onUserClicked(userId: String) {
        navigationCoordinator.openProfile(this, userId)
    }

    override fun onRichContentClicked(
        contentUrl: String,
        feedItemId: String,
        feedUserId: String,
        richContentId: String,
        item: FeedItem
    ) {
        eventsViewModel.trackRichContentClicked(feedItemId, feedUserId, richContentId, true)
        navigationCoordinator.openContent(this, contentUrl, item)
    }

    override fun onLinkClicked(feedItemId: String, url: String) {
        // The URL opens only from the dialog's confirm action; the second callback does nothing.
        DialogQueue.show(
            Dialogs.externalLink(
                this,
                {
                    navigationCoordinator.openUrl(this, url)
                },
                {}
            )
        )
    }

    override fun onUsernameClicked(username: String) {
        // A found user opens their profile; a null result shows userNotFound instead.
        profileViewModel.findUser(username) { user ->
            user?.let { navigationCoordinator.openProfile(this, it.getId()) }
            if (user == null) {
                DialogQueue.show(Dialogs.userNotFound(this))
            }
        }
    }

    override fun onGroupNameClicked(name: String) {
        // When no group matches the name, nothing happens.
        groupSearchViewModel.findGroup(name) { foundGroup ->
            if (foundGroup != null) {
                navigationCoordinator.openGroup(this, foundGroup, false)
            }
        }
    }

    override fun onHashTagClicked(hashTag: String) {
        navigationCoordinator.openHashTag(this, hashTag)
    }

    override fun onMembershipToggled(group: Group, canInteract: Boolean) {
        // canInteract true asks for leave confirmation, and on confirm it calls
        // updateMembership(group, true) and shows the header as not a member. canInteract false
        // joins when canJoinGroups() allows, showing the header as a member, or otherwise shows
        // joinUnavailable. Each path advances onboarding to ShouldTapCreate; the leave and
        // unavailable paths do so only in the dialog callback.
        if (canInteract) {
            DialogQueue.show(
                Dialogs.leaveGroupConfirm(this@GroupFeedActivity) {
                    ucGroupsViewModel.updateMembership(group, true)
                    // The header is updated at once with the flipped membership instead of waiting
                    // for observeMembership.
                    feedAdapter.submit(
                        GroupHeader(
                            group.withMembership(false),
                            ucGroupsViewModel.groups(),
                            groupsOnboardingViewModel.isActive()
                        )
                    )
                    groupsOnboardingViewModel.advance(OnboardingStep.ShouldTapCreate)
                }
            )
        } else {
            when {
                groupViewModel.canJoinGroups() -> {
                    ucGroupsViewModel.updateMembership(group, false)
                    feedAdapter.submit(
                        GroupHeader(
                            group.withMembership(true),
                            ucGroupsViewModel.groups(),
                            groupsOnboardingViewModel.isActive()
                        )
                    )
                    groupsOnboardingViewModel.advance(OnboardingStep.ShouldTapCreate)
                }
                else -> {
                    DialogQueue.show(
                        Dialogs.joinUnavailable(this@GroupFeedActivity) {
                            groupsOnboardingViewModel.advance(OnboardingStep.ShouldTapCreate)
                        }
                    )
                }
            }
        }
    }

    override fun onGroupWebsiteClicked(group: Group, externalUrl: String) {
        // The dialog shows the group's stored website, or empty, while its confirm action opens
        // externalUrl and then tracks the open.
        DialogQueue.show(
            Dialogs.externalWebsite(
                this@GroupFeedActivity,
                group.website().orEmpty()
            ) {
                navigationCoordinator.openExternalUrl(this, externalUrl)
                eventsViewModel.trackWebsiteOpened(group)
            }
        )
    }

    override fun onUserAction(userId: String, canInteract: Boolean) {
        // Both user and poster actions go to the same perform call, tagged with the GroupFeed
        // area.
        userActionViewModel.perform(userId, canInteract, AreaProvider.GroupFeed)
    }

    override fun onPosterAction(userId: String, canInteract: Boolean) {
        userActionViewModel.perform(userId, canInteract, AreaProvider.GroupFeed)
    }

    override fun onVote(feedItemId: String, isUpVote: Boolean, description: String, postingUserId: String) {
        feedItemActionsViewModel.vote(feedItemId, isUpVote = isUpVote)
        // The vote is recorded first; the tracking call gets a null group name and category when
        // no group is stored.
        groupViewModel.trackVote(
            description,
            postingUserId,
            feedItemId,
            group?.getName(),
            group?.category()
        )
    }

    override fun onVideoClicked(feedItem: FeedItem) {
        // With the native player on, the video opens as a post with no group and a false flag;
        // otherwise the player gets a playback URL built from the item.
        if (ixdaVel.isNativeVideoPlayerEnabled()) {
            navigationCoordinator.openPost(
                this,
                feedItem.getId(),
                feedItem.title(),
                null,
                false
            )
        } else {
            navigationCoordinator.openVideo(
                this,
                playbackUrl(feedItem, this)
            )
        }
    }

    override fun onVoteUndone(feedItemId: String, isUpVote: Boolean, postingUserId: String) {
        feedItemActionsViewModel.undoVote(feedItemId, isUpVote)
    }

    override fun onItemVisibilityChanged(item: FeedItem, canInteract: Boolean) {
        eventsViewModel.trackItemViewed(item, AreaProvider.GroupFeed, canInteract)
    }

    override fun onAdHidden(ad: Ad) {
        eventsViewModel.trackAdHidden(ad)
    }

    override fun onAdPlaybackChanged(ad: Ad, canInteract: Boolean) {
        eventsViewModel.trackAdPlayback(ad, canInteract)
    }

    override fun onPanelNavigated(
        feedItemId: String,
        feedUserId: String,
        position: Int,
        total: Int,
        panelPosition: String,
        navDirection: String,
        navSource: String,
        canInteract: Boolean
    ) {
        eventsViewModel.trackPanelNavigation(
            feedItemId,
            feedUserId,
            position,
            total,
            panelPosition,
            navDirection,
            navSource,
            canInteract
        )
    }

    override fun onCommentsClicked(feedItemId: String, title: String?, postingUsername: String, ad: Ad?) {
        // Comments open through the same path as a post click, with no celebration bitmap.
        onPostClicked(feedItemId, title, postingUsername, ad, celebrationBitmap = null)
    }

    override fun onPostClicked(
        feedItemId: String,
        title: String?,
        postingUsername: String,
        ad: Ad?,
        celebrationBitmap: Bitmap?
    ) {
        // The post opens with the stored group, which may be null, and the flag true.
        navigationCoordinator.openPost(
            this,
            feedItemId,
            title,
            group,
            true
        )
    }

    override fun onUpgradeClicked(group: Group) {
        navigationCoordinator.showUpgrade(this)
    }

    override fun onLoadMore() {
        // The next page is requested for the stored group, or an empty id.
        feedViewModel.loadMore(group?.getId().orEmpty())
    }

    override fun onChallengeClicked(state: FeedViewState.ChallengeItem, bitmap: Bitmap?) {
        val challengeId = state.challengeId()
        // The tracking id is the bitmap encoded by ColorUtils.toBase64, or empty when there is no
        // bitmap.
        val trackingId = bitmap?.let { ColorUtils.toBase64(it) } ?: ""
        navigationCoordinator.openChallenge(this, challengeId, trackingId)
    }

    override fun onUserPostClicked(feedItemId: String, userName: String) {
        navigationCoordinator.openPost(
            this,
            feedItemId,
            null,
            this.group,
            true
        )
    }

    override fun onRichContentLinkClicked(feedItem: FeedItem, richContent: RichContent?) {
        // Without rich content or a content URL, the method returns and nothing opens.
        val contentUrl = richContent?.contentUrl() ?: return
        navigationCoordinator.openContent(this, contentUrl, feedItem)
    }

    override fun onReportClicked(feedItemId: String, position: Int) {
        // Users who may report open the report screen at the item's position; the others get a
        // join prompt.
        if (feedItemActionsViewModel.canReport()) {
            val postId = feedItemId
            navigationCoordinator.openReport(this, postId, null, position)
        } else {
            navigationCoordinator.showJoinPrompt(this)
        }
    }

    //////////////////////
    // Feed Finish //
    //////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.v_group_feed)
        // setContentView must come first because the lazy views use findViewById. The next
        // statement needs intent extras holding a Boolean "Newly_Created", or the !! or the cast
        // throws.
        setSupportActionBar(toolbar)
        // If `newlyCreated` is true, then they are coming from create activity. After they are
        // navigated to the group, a "welcome" view will be shown once. This flag will be
        // immediately reset to false once the view is shown, so the next time the group is loaded
        // the welcome view will not be shown again.
        newlyCreated = intent.extras!!["Newly_Created"] as Boolean

        // Use the group sent as a parcelable, otherwise fall back to the id so it can be fetched.
        setGroup(intent.getParcelableExtra<Parcelable>("Group") as? GroupParcelable)
        // The id comes from the stored group, then the "Group_ID" extra, then empty. Example: no
        // parcel and Group_ID "g1" gives "g1", which loadGroup then fetches.
        groupId = group?.getId() ?: intent.extras!!["Group_ID"] as? String ?: ""

        // The challenge adapter is added after the group is bound, with headerComponentCount 1.
        feedView.addAdapter(challengeViewModel, headerComponentCount = 1)
        /**
         * If group wasn't sent via navigation
         * load the group by id.
         */
        groupId?.let(::loadGroup)
    }

    override fun onDestroy() {
        // These eight view models are cleared before super.onDestroy().
        feedViewModel.clear()
        postOfTheDayViewModel.clear()
        eventsViewModel.clear()
        profileViewModel.clear()
        feedItemActionsViewModel.clear()
        groupSearchViewModel.clear()
        ucGroupViewModel.clear()
        ucGroupsViewModel.clear()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()

        // Impressions are reported each time the screen stops, keyed by the stored group's id or
        // an empty id.
        eventsViewModel.trackImpressions(feedViewModel.impressions(group?.getId().orEmpty()))
    }
}
