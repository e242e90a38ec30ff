/*
 * Runs the detail screen for one group: it connects one GroupFeedView to many injected view models
 * and answers the view's callbacks for membership, likes, ads, panels and navigation. The public
 * showGroup clears the view, starts watching group changes and calls setGroup once a group is
 * known. setGroup stores currentGroup and, only when the group id changes, subscribes to the feed,
 * challenge, gallery and listener streams; on every call it reloads data and rebinds. currentGroup
 * and the latest feedState are shared by the render helpers and the callbacks, so callbacks that
 * run before a group is set skip their work or pass null group fields. onDestroy releases the
 * subscriptions and the gallery before calling super.
 */
package app.groupdetail

import achievements2.GroupActions
import evtevex.EvteVexSource
import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import challenge.ChallengeViewModel
import com.evnofen.feature.groups.challenge.PostOfTheDayCelebrationView
import com.evnofen.feature.groups.feed.GroupFeedView
import community.feed.FeedState
import app.copy.toggleMembership
import databinding.FragmentGroupFeedBinding as GroupFeedBinding
import app.dialog2.DialogViews
import dialog.showGroupExternalUrlDialog
import dialog.showGroupFeedErrorDialog
import dialog.showJoinPermissionDialog
import dialog.showLeaveGroupDialog
import dialog.showOpenUrlDialog
import dialog.showUserNotFoundDialog
import launcher.DialogLauncher
import app.events4.ValreLio
import app.feed.item.FeedItemActions
import app.features.IxdaVel
import gallery.GalleryViewModel
import app.feed4.GallerySectionDataViewState
import app.feed4.GallerySectionsViewState
import app.feed8.GroupFeedViewModel
import groups.GroupPostComposer
import groups.GroupScreenView
import groups.GroupSettings
import groups.GroupViewModelFactory
import groups.GroupsScreen
import groups.OnboardingStep
import groups.OnboardingViewModel
import app.image.ImageUtils
import javax.inject.Inject
import javax.inject.Named
import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.alerts.model.Tag
import app.navigation3.AppNavigator
import period.PeriodChecker
import app.navigation.PostPermissionHandler
import app.post2.PostActions
import app.profile.ProfileViewModel
import gallery.sections.SectionActions
import app.state2.FeedsState
import app.state2.take
import safety.Clock
import app.user.PermissionViewModel
import app.user.Player
import app.user.UserActions
import app.viewstate.GroupDetailViewState
import app.viewstate.WinnerState
import app.viewstate.createState

/**
 * Acts as the feed view's interactor and as the gallery's SectionActions, so one instance handles
 * both sets of callbacks.
 */
class GroupFeedFragment : HiltBaseFragment(), GroupFeedView.GroupFeedInteractor, SectionActions {

    /**
     * Inflated on first access from the fragment's own layoutInflater; onCreateView returns this
     * root, so every later access reaches the same views.
     */
    private val binding by lazy { GroupFeedBinding.inflate(layoutInflater) }
    /**
     * The interactor is set on first access, so view callbacks reach this fragment only after
     * something has touched feedView.
     */
    private val feedView: GroupFeedView by lazy {
        binding.feedView.apply { interactor = this@GroupFeedFragment }
    }
    private val celebrationView: PostOfTheDayCelebrationView by lazy { binding.celebrationView }

    @Inject lateinit var postOfTheDayViewModel: ChallengeViewModel
    @Inject lateinit var periodChecker: PeriodChecker
    @Inject lateinit var eventsViewModel: ValreLio
    @Inject lateinit var groupSearchViewModel: GroupSettings
    @Inject lateinit var clock: Clock
    @Inject lateinit var ucGroupsViewModel: GroupScreenView
    /**
     * The "group.update" qualifier selects which GroupsScreen binding is injected here;
     * ucGroupsViewModel's selection, name and step callbacks drive it.
     */
    @Inject @field:Named("group.update") lateinit var updateUCGroupViewModel: GroupsScreen
    @Inject lateinit var groupViewModel: GroupPostComposer
    @Inject lateinit var groupsOnboardingViewModel: OnboardingViewModel
    @Inject lateinit var ixdaVel: IxdaVel
    @Inject lateinit var feedInteractor: Player
    @Inject lateinit var groupGalleryViewModelFactory: GroupViewModelFactory
    @Inject lateinit var groupGalleryInteractor: PermissionViewModel
    @Inject lateinit var achievementEventsViewModel: GroupActions
    @Inject lateinit var postViewModel: PostActions
    @Inject lateinit var groupViewModelHelper: PostPermissionHandler
    @Inject lateinit var feedViewModel: GroupFeedViewModel
    @Inject lateinit var navigationCoordinator: AppNavigator
    @Inject lateinit var profileViewModel: ProfileViewModel
    @Inject lateinit var userActionViewModel: UserActions
    @Inject lateinit var feedItemActionsViewModel: FeedItemActions
    @Inject lateinit var feedViewModelHelper: EvteVexSource

    // The gallery's section actions read the injected fields under their own names.
    override val activity: Activity? get() = getActivity()
    override val router get() = navigationCoordinator
    override val eventTracker get() = eventsViewModel
    override val authState get() = groupViewModel
    override val accessController get() = ucGroupsViewModel
    override val followManager get() = userActionViewModel

    /**
     * Created per group in startGallery and stays null until then, so every use goes through a
     * safe call; only this class can replace it.
     */
    var gallery: GalleryViewModel? = null
        private set
    /**
     * Null until the first setGroup and again after onPinPost; setGroupOrBind reads this null to
     * choose full setup over a plain rebind.
     */
    private var currentGroup: Group? = null
    /**
     * maybeNavigate opens the group-created dialog only while this is true and clears it first, so
     * the dialog opens at most once per true value.
     */
    private var feedLoaded = false
    /**
     * Latest snapshot from the feed subscription; renderFeedView does nothing until the first one
     * arrives.
     */
    private var feedState: FeedsState? = null
    /**
     * Guards setCurrentGroup so the feed refresh and its tracking event run once per id, not once
     * per call.
     */
    private var currentGroupId: String? = null

    /**
     * Refreshes the feed by id first, so loading starts even when no group object is known yet.
     * With a null group only the id goes on to ucGroupsViewModel, and the group can then arrive
     * through the observeSteps callback that the public showGroup registers just before.
     */
    private fun showGroup(groupId: String, group: Group?) {
        setCurrentGroup(groupId, group?.category)
        if (group != null) {
            setGroup(group)
        }
        unsubscribeGroup(groupId)
    }

    private fun clearFeed() {
        clearFeedView()
        resetFeedState()
    }

    /**
     * Loads the pinned item only when the group has one; groups without a pinned id send no
     * request.
     */
    private fun persistGroup(group: Group) {
        val pinnedFeedItemId = group.pinnedFeedItemId
        if (pinnedFeedItemId != null) {
            feedViewModel.loadFeedItemById(group.id, pinnedFeedItemId)
        }
    }

    /**
     * When the factory gives null, gallery stays null and every later step here is skipped.
     */
    private fun startGallery(groupId: String) {
        val gvm = groupGalleryViewModelFactory.create(groupId)
        gallery = gvm
        gvm?.start()
        gallery?.clear()
        // Each emission binds the section list, then gives every section its own data observer and
        // a load request, so a new emission registers observers again for the sections it lists.
        gallery?.observeSections { state ->
            feedView.bindGallery(GallerySectionsViewState(state, true))
            // Each section gets its own data observer and loads up to 14 entries
            for (section in state.sections) {
                gallery?.observeSectionData(section.id) { data ->
                    feedView.bindGallerySection(section.id, GallerySectionDataViewState(
                        section,
                        data.take(14),
                        requireContext()
                    ))
                }
                gallery?.loadSectionData(section.id, 14)
            }
        }
    }

    /**
     * Both selection and name changes trigger the same refresh. The groups callback rebinds the
     * details only for a non-null group with the updated flag set. setGroup calls this on every
     * change of group id.
     */
    private fun registerListeners() {
        ucGroupsViewModel.observeSelection {
            updateUCGroupViewModel.refresh()
        }
        ucGroupsViewModel.observeName {
            updateUCGroupViewModel.refresh()
        }
        ucGroupsViewModel.observeGroups { group, updated ->
            if (group != null && updated) {
                bindFeedState(group)
            }
        }
    }

    /**
     * Needs currentGroup and its id to be set first, which setGroup does before calling here.
     */
    private fun observeGroupUpdates() {
        val group = currentGroup ?: return
        val groupId = group.id ?: return
        updateUCGroupViewModel.fetchGroups(groupId) {
            val newGroup = it.group
            // A fetched group that equals the current one or is null changes nothing. A different
            // one goes through setGroup, which skips resubscribing when the id matches and only
            // reloads and rebinds.
            if (currentGroup != newGroup && newGroup != null) {
                setGroup(newGroup)
            }
        }
    }

    /**
     * The header state combines the group, the id that ucGroupsViewModel currently holds and the
     * onboarding flag, so all three must be current for the header to be right.
     */
    private fun bindFeedState(group: Group) {
        feedView.bindDetails(GroupDetailViewState(group, ucGroupsViewModel.getGroupId(), groupsOnboardingViewModel.isOnboardingEnabled()))
    }

    /**
     * Without a group the feed still renders, with an empty name and the post-of-the-day flag
     * false.
     */
    private fun renderFeedView() {
        val fvs = feedState ?: return
        val group = currentGroup
        feedView.bindFeed(FeedState(
            fvs,
            feedViewModel.queryId,
            group?.name ?: "",
            group?.isPotdEnabled ?: false,
            ixdaVel.isPinnedGroupPostsEnabled
        ))
    }

    /**
     * Example: two calls with id "g1" give one refreshGroupFeed and one trackFeedRefresh; a later
     * call with "g2" runs both again and stores "g2".
     */
    private fun setCurrentGroup(groupId: String, communityId: String?) {
        if (currentGroupId == groupId) return
        feedViewModel.refreshGroupFeed(groupId, communityId)
        eventsViewModel.trackFeedRefresh()
        currentGroupId = groupId
    }

    /**
     * Used when observeSteps reports no group; confirming the dialog finishes the host activity,
     * which closes this screen.
     */
    private fun showFinishDialog() {
        DialogLauncher.show(DialogViews.showGroupFeedErrorDialog(requireContext()) {
            activity?.finish()
        })
    }

    private fun clearFeedView() = feedView.showGalleryFeed()

    /**
     * Binding Inactive clears any earlier group's winner until observeChallenge posts a state for
     * the new group.
     */
    private fun resetFeedState() {
        feedView.showPostOfTheDay()
        feedView.bindPostOfTheDay(WinnerState.Inactive)
    }

    private fun maybeNavigate(group: Group) {
        if (feedLoaded) {
            feedLoaded = false
            navigationCoordinator.openGroupCreatedDialog(requireContext(), group)
        }
    }

    /**
     * Stores the group and rebinds the pinned item, header and feed without any new subscription
     * or data reload.
     */
    private fun bindGroup(group: Group) {
        currentGroup = group
        persistGroup(group)
        bindFeedState(group)
        renderFeedView()
    }

    /**
     * The first group gets full setup. Any later group, even one with a different id, is only
     * rebound here, so its subscriptions stay those of the group first set.
     */
    private fun setGroupOrBind(group: Group) {
        if (currentGroup == null) {
            setGroup(group)
        } else {
            bindGroup(group)
        }
    }

    /**
     * States that arrive before currentGroup is set are dropped. Each state uses the time left in
     * the day and goes to both the feed card and the celebration view, so the two always show the
     * same winner state.
     */
    private fun observeChallenge(groupId: String) {
        postOfTheDayViewModel.subscribe(groupId) { challengeState ->
            val group = currentGroup ?: return@subscribe
            val winnerState = challengeState.createState(group, WinnerState.millisUntilDayEnd())
            feedView.bindPostOfTheDay(winnerState)
            celebrationView.render(winnerState)
        }
    }

    /**
     * The snapshot is stored and rendered before the group check, so the feed shows even without a
     * group; onboarding and the last-viewed id need one.
     */
    private fun observeFeed(groupId: String) {
        feedViewModel.subscribe(groupId) { feedState ->
            this.feedState = feedState
            renderFeedView()
            val group = currentGroup ?: return@subscribe
            // Onboarding moves on only once loading is done: members go to the badges popup,
            // others to the join prompt.
            if (!feedState.isLoading && groupsOnboardingViewModel.isOnboardingEnabled()) {
                if (group.isMember) {
                    groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldSeeBadgesPopup)
                } else {
                    groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldTapJoinGroup)
                }
            }
            // The newest item marks the feed as seen up to this point
            val item = feedState.items.firstOrNull()
            if (item != null) {
                // The id comes from currentGroup rather than the subscribed groupId, so the two
                // match only while the subscribed group is still current.
                feedViewModel.setLastViewedId(group.id, item.id)
            }
        }
    }

    /**
     * A null group from observeSteps means no group can be shown, so the screen offers only the
     * finish dialog.
     */
    private fun observeGroupChanges() {
        ucGroupsViewModel.observeSteps { group ->
            if (group == null) {
                showFinishDialog()
            } else {
                setGroupOrBind(group)
            }
        }
    }

    /**
     * The middleware makes every post action restore the feed scroll position; setGroup adds it
     * again on each change of group id.
     */
    private fun observeErrors() {
        postViewModel.addMiddleware {
            feedView.refreshFeedPosition()
        }
    }

    private fun stopGallery() {
        gallery?.loadSections()
    }

    /**
     * Each of these one-line helpers forwards the group id or group to one view model call;
     * setGroup calls them in a fixed order.
     */
    private fun loadFeed(groupId: String) = feedViewModel.resetFeedState(groupId)

    private fun loadPostOfTheDay(groupId: String) = postOfTheDayViewModel.loadData(groupId)

    private fun unsubscribePostOfTheDay(groupId: String) = postOfTheDayViewModel.startCountdown(groupId)

    private fun updateGroup(group: Group) = updateUCGroupViewModel.start(group)

    private fun unsubscribeGroup(groupId: String) = ucGroupsViewModel.setGroupId(groupId)

    /**
     * Example: setGroup(A) after group B subscribes everything for A; a second setGroup with an
     * updated A skips the subscriptions and runs only the reload and rebind steps.
     */
    fun setGroup(newGroup: Group) {
        val previousId = currentGroup?.id
        currentGroup = newGroup
        // Compared by id, not by equality, so a changed copy of the same group does not subscribe
        // twice.
        if (previousId != newGroup.id) {
            observeFeed(newGroup.id)
            observeGroupUpdates()
            observeErrors()
            observeChallenge(newGroup.id)
            registerListeners()
            startGallery(newGroup.id)
        }
        // Steps from here run on every call, whether or not the id changed.
        stopGallery()
        loadFeed(newGroup.id)
        loadPostOfTheDay(newGroup.id)
        persistGroup(newGroup)
        maybeNavigate(newGroup)
        unsubscribePostOfTheDay(newGroup.id)
        updateGroup(newGroup)
        bindFeedState(newGroup)
        renderFeedView()
    }

    /**
     * Members must confirm in a dialog before leaving; non-members who may post join at once;
     * others see a permission dialog that only moves onboarding on. In the first two cases the
     * header is rebound with flipped membership without waiting for the server.
     */
    override fun onGroupToggled(group: Group, isMember: Boolean) {
        if (isMember) {
            DialogLauncher.show(DialogViews.showLeaveGroupDialog(requireContext()) {
                ucGroupsViewModel.onGroupSelected(group, true)
                val updated = group.toggleMembership(false)
                bindFeedState(updated)
                groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldSeeBadgesPopup)
            })
        } else if (groupViewModel.canPost()) {
            ucGroupsViewModel.onGroupSelected(group, false)
            val updated = group.toggleMembership(true)
            // Builds the same header state that bindFeedState would build, from the toggled copy
            // of the group.
            feedView.bindDetails(GroupDetailViewState(updated, ucGroupsViewModel.getGroupId(), groupsOnboardingViewModel.isOnboardingEnabled()))
            groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldSeeBadgesPopup)
        } else {
            DialogLauncher.show(DialogViews.showJoinPermissionDialog(requireContext()) {
                groupsOnboardingViewModel.goToStep(OnboardingStep.ShouldSeeBadgesPopup)
            })
        }
    }

    /**
     * The like is always sent; the extra contextual event goes out only when isLiked is false,
     * with group fields that are null when no group is set.
     */
    override fun updateLike(feedItemId: String, isLiked: Boolean, description: String, postingUserId: String) {
        feedItemActionsViewModel.likeFeedItem(feedItemId, liked = isLiked)
        if (!isLiked) {
            val groupName = currentGroup?.name
            val communityId = currentGroup?.category
            val joinedAt = currentGroup?.joinedAt
            groupViewModel.sendContextualLikeEvent(description, postingUserId, feedItemId, currentGroup?.id, groupName, communityId, joinedAt)
        }
    }

    override fun onBadgesClicked(group: Group) {
        achievementEventsViewModel.selectGroup(group)
        navigationCoordinator.openAchievements(requireContext(), group)
    }

    override fun openAction(contentUrl: String, feedItemId: String, feedUserId: String, richContentId: String, item: FeedItem) {
        eventsViewModel.trackRichContentEvent(feedItemId, feedUserId, richContentId, true)
        navigationCoordinator.openRichContent(requireContext(), contentUrl, item)
    }

    /**
     * The URL opens and the visit is tracked only when the user confirms; the dialog's second
     * action is null.
     */
    override fun onPlayGame(group: Group, externalUrl: String) {
        DialogLauncher.show(DialogViews.showGroupExternalUrlDialog(requireContext(), group.name, {
            navigationCoordinator.openExternalUrl(requireContext(), externalUrl)
            eventsViewModel.trackGroupOpened(group)
        }, null))
    }

    /**
     * One view sends four ad events in this order, all tied to the community area for the
     * impression.
     */
    override fun trackView(ad: FeedItemBase) {
        eventsViewModel.triggerAdShownEvent(ad)
        eventsViewModel.triggerAdImpressionEvent(ad, GroupArea.CommunityArea)
        eventsViewModel.triggerAdViewableEvent(ad)
        eventsViewModel.triggerAdHalfViewableEvent(ad)
    }

    override fun showDetailFlagged(userId: String, isFlagged: Boolean) {
        userActionViewModel.followUser(userId, isFlagged, GroupArea.CommunityArea)
    }

    override fun onEditAvatar(group: Group) = navigationCoordinator.openCreateGroupCover(requireActivity(), group.id, true)

    override fun trackVideoEvent(item: FeedItem, isVideo: Boolean) {
        eventsViewModel.viewFeedItem(item, GroupArea.CommunityArea, isVideo)
    }

    /**
     * The URL opens only from the dialog's confirm action; its other action does nothing.
     */
    override fun openInstall(feedItemId: String, url: String) {
        DialogLauncher.show(DialogViews.showOpenUrlDialog(requireContext(), {
            navigationCoordinator.openExternalUrl(requireContext(), url)
        }, {}))
    }

    /**
     * Throws IllegalStateException when both the group and the fallback id are null. The
     * observeSteps listener is registered on every call, before the group is shown.
     */
    override fun showGroup(group: Group?, fallbackGroupId: String?, selected: Boolean, extras: Bundle?) {
        // The selected group's id wins over the passed id
        val groupId = group?.id ?: fallbackGroupId ?: throw IllegalStateException("Required value was null.".toString())
        clearFeed()
        observeGroupChanges()
        showGroup(groupId, group)
    }

    /**
     * An event URL is tracked as an ad and opens the event screen; otherwise the feed item opens
     * with the current group, which may be null.
     */
    override fun showDetailWithImage(feedItemId: String, url: String?, eventUrl: String?, postingUsername: String, itemJson: FeedItemBase?, bitmap: Bitmap?, isVideo: Boolean) {
        if (eventUrl != null) {
            eventsViewModel.trackAdSeen(eventUrl, GroupArea.CommunityArea)
            navigationCoordinator.showJWMEventDetailScreen(getContext(), eventUrl, null, feedItemId, url, null, false, null, null, null, null)
        } else {
            navigationCoordinator.openFeedItem(requireContext(), feedItemId, url, currentGroup, isVideo, true)
        }
    }

    /**
     * A given bitmap travels as a base64 JPEG string, otherwise as an empty string; hasPinned
     * tells the actions screen whether the group already has a pinned post.
     */
    override fun showRichContentDetail(state: FeedState.ItemViewState, bitmap: Bitmap?) {
        val context = requireContext()
        val findOutMore = state.defaultFindOutMore
        val feedStateId = state.feedStateId
        val encoded = bitmap?.let { ImageUtils.encodeBase64Jpeg(it) } ?: ""
        val communityName = currentGroup?.ownerId
        val isPinnedPost = state.isPinnedPost
        val hasPinned = currentGroup?.pinnedFeedItemId != null
        val itemKeys = state.itemKeys.toTypedArray()
        navigationCoordinator.showFeedItemActions(context, findOutMore, encoded, feedStateId, communityName, isPinnedPost, hasPinned, itemKeys)
    }

    /**
     * Users still in the rejam cooldown are sent to its dialog instead of to the rejam input.
     */
    override fun updateLikeCount(feedItemId: String, position: Int) {
        if (feedItemActionsViewModel.isLoggedIn()) {
            navigationCoordinator.openRejamInput(requireContext(), feedItemId, null, position)
        } else {
            navigationCoordinator.openRejamCooldownDialog(requireContext())
        }
    }

    /**
     * Clearing currentGroup makes the next observeSteps group take the full setGroup path, which
     * resubscribes because the previous id is then null.
     */
    override fun onPinPost() {
        eventsViewModel.reset()
        val id = currentGroup?.id
        if (id != null) {
            unsubscribeGroup(id)
            currentGroup = null
        }
    }

    /**
     * Subscriptions and the gallery are released before super.onDestroy.
     */
    override fun onDestroy() {
        feedViewModel.unsubscribe()
        postOfTheDayViewModel.unsubscribe()
        eventsViewModel.clearTrackedIds()
        profileViewModel.unsubscribe()
        feedItemActionsViewModel.dispose()
        postViewModel.stop()
        groupSearchViewModel.clear()
        updateUCGroupViewModel.stop()
        gallery?.clear()
        ucGroupsViewModel.reset()
        super.onDestroy()
    }

    /**
     * With no group the feed id is built from an empty id.
     */
    override fun onStop() {
        super.onStop()
        val feedId = feedViewModel.createFeedId(currentGroup?.id ?: "")
        eventsViewModel.trackPersonView(feedId)
    }

    override fun openFindOutMore(feedItemId: String, userName: String) {
        navigationCoordinator.openFeedItem(requireContext(), feedItemId, null, currentGroup)
    }

    override fun openRichContent(userId: String, isPrivacy: Boolean) {
        userActionViewModel.followUser(userId, isPrivacy, GroupArea.CommunityArea)
    }

    /**
     * Opens only when the tag carries a content URL; a null tag or URL does nothing.
     */
    override fun openExternalContent(feedItem: FeedItem, tag: Tag?) {
        val logoImage = tag?.contentUrl
        if (logoImage != null) {
            navigationCoordinator.openRichContent(requireContext(), logoImage, feedItem)
        }
    }

    override fun onCancel(hashTag: String) = navigationCoordinator.openCommunity(requireContext(), hashTag)

    override fun trackImpression(ad: FeedItemBase) {
        eventsViewModel.trackAdClick(ad)
    }

    override fun trackClick(ad: FeedItemBase) {
        eventsViewModel.trackAdTapped(ad)
    }

    override fun showDetail(userId: String) = navigationCoordinator.openProfile(requireContext(), userId)

    override fun trackEvent(feedItemId: String, feedUserId: String, panelIndex: Int, panelCount: Int, panelPosition: String, navDirection: String, navSource: String, autoAdvanced: Boolean) {
        eventsViewModel.trackPanelNavigation(feedItemId, feedUserId, panelIndex, panelCount, panelPosition, navDirection, navSource, autoAdvanced)
    }

    /**
     * Same path as showDetailWithImage, with no bitmap.
     */
    override fun showDetailWithMedia(feedItemId: String, url: String?, eventUrl: String?, postingUsername: String, itemJson: FeedItemBase?, isVideo: Boolean) {
        showDetailWithImage(feedItemId, url, eventUrl, postingUsername, itemJson, null, isVideo)
    }

    override fun updateFollowState(feedItemId: String, isFlagged: Boolean, postingUserId: String) {
        feedItemActionsViewModel.setFeedItemFlag(feedItemId, isFlagged)
    }

    /**
     * Looks the user up by name; a null result shows the not-found dialog instead of opening a
     * profile.
     */
    override fun onPrimary(username: String) {
        profileViewModel.getUser(username) { user ->
            if (user != null) {
                navigationCoordinator.openProfile(requireContext(), user.id)
            } else {
                DialogLauncher.show(DialogViews.showUserNotFoundDialog(requireContext()))
            }
        }
    }

    /**
     * A name with no matching group does nothing.
     */
    override fun onSecondary(name: String) {
        groupSearchViewModel.fetchGroup(name) { group ->
            if (group != null) {
                navigationCoordinator.openGroupNavigationForGroup(requireActivity(), group, false)
            }
        }
    }

    /**
     * Only an existing group's feed is refreshed.
     */
    override fun onUnpinPost() {
        val id = currentGroup?.id ?: return
        feedViewModel.refreshFeedState(id)
    }

    /**
     * Returns the lazily inflated root, so the view is built from the binding on first use.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    /**
     * Each of these ad callbacks forwards to one tracker call whose name differs from the
     * callback's own, so go by the call made here.
     */
    override fun trackFollow(ad: FeedItemBase) {
        eventsViewModel.trackAdClose(ad)
    }

    override fun trackCompletion(ad: FeedItemBase, diff: Boolean) {
        eventsViewModel.trackAdMuted(ad, diff)
    }

    override fun trackInstall(ad: FeedItemBase) {
        eventsViewModel.trackAdDetailOpened(ad)
    }

    override fun trackEventWithFlag(ad: FeedItemBase, diff: Boolean) {
        eventsViewModel.trackAdSkipped(ad, diff)
    }
}
