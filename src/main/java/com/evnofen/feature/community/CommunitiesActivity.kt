/*
 * Shows one community screen: a header with follow state, a loading shimmer and a feed for the
 * community's hashtag. It turns feed interactions into navigation, follow, like and tracking
 * calls. onCreate sets the layout first, and only then do the lazy views bind to it. The detail
 * source renders both the header and the shimmer, while the feed source, keyed by the lowercased
 * community name, renders the feed. The stop, pin and unpin paths reuse that lowercased key,
 * whereas the detail load uses the name as given.
 */
package com.evnofen.feature.community

import android.graphics.Bitmap
import android.os.Bundle
import evtevex.EvteVexSource
import feed.callback.FeedPinListener
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import com.evnofen.feature.community.detail.CommunityDetailShimmer
import com.evnofen.feature.community.detail.CommunityDetailView
import app.community.CommunityDetail
import app.dialog2.DialogViews
import app.dialog2.showDismissOnlyDialog
import app.dialog2.showTwoActionDialog
import app.events4.ValreLio
import app.feed8.CommunityFeedViewModel
import app.feed.item.FeedItemActions
import community.feed.FeedState
import groups.GroupSettings
import app.image.ImageUtils
import javax.inject.Inject
import launcher.DialogLauncher
import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.GroupArea
import app.alerts.model.Tag
import app.mvi.inflateLayout
import app.navigation3.AppNavigator
import app.profile.ProfileViewModel
import com.jalromex.popjam.R
import app.user.UserActions
import app.viewstate.CommunityDetailViewState

class CommunitiesActivity :
    Hilt_CommunitiesActivity(),
    FeedPinListener,
    FeedView.DetailInteractor,
    FeedView.LikeInteractor,
    FeedView.EventingInteractor,
    FeedView.AdActionsInteractor,
    FeedView.ExternalContentInteractor {
    /**
     * Source of community detail state; its updates feed both the header and the shimmer, and
     * header events send follow requests back to it.
     */
    @Inject
    lateinit var viewModel: CommunityDetail

    @Inject
    lateinit var feedViewModel: CommunityFeedViewModel

    @Inject
    lateinit var feedItemActionsViewModel: FeedItemActions

    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var userActionViewModel: UserActions

    @Inject
    lateinit var feedTracker: EvteVexSource

    /**
     * Receives every tracking call in this activity, including all ad events; its tracked ids are
     * cleared in onDestroy.
     */
    @Inject
    lateinit var eventsViewModel: ValreLio

    /**
     * Looks up groups by name for onSecondary; any pending search is cancelled in onDestroy.
     */
    @Inject
    lateinit var groupSearchViewModel: GroupSettings

    @Inject
    lateinit var navigationCoordinator: AppNavigator

    /**
     * Read once from the launching intent's "Community" extra; a missing bundle or extra falls
     * back to the default name resource. The value keeps its casing here and is lowercased at each
     * feed call.
     */
    private val communityName: String by lazy {
        intent.extras?.getString("Community") ?: getString(R.string.default_community_name)
    }

    /**
     * Like the other lazy views, this calls findViewById, so first access must come after
     * setContentView in onCreate. The title capitalises the first character, so "summer" shows as
     * "Summer"; an empty name stays empty.
     */
    private val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(R.id.toolbar).also {
            it.inflateLayout(R.layout.toolbar)
            it.setLeftButtonAction {
                finish()
            }
            it.isLeftButtonVisible = true
            it.setTitleText(communityName.replaceFirstChar { c -> c.titlecase() })
        }
    }

    private val detailView: CommunityDetailView by lazy {
        findViewById<CommunityDetailView>(R.id.detail).also {
            it.inflateLayout(R.layout.detail)
        }
    }

    private val detailShimmer: CommunityDetailShimmer by lazy {
        findViewById<CommunityDetailShimmer>(R.id.shimmer).also {
            it.inflateLayout(R.layout.shimmer)
        }
    }

    /**
     * On first access the activity registers itself for all six interactor slots, so feed
     * callbacks reach the overrides below. In onCreate that first access happens inside the feed
     * subscription callback.
     */
    private val feedView: FeedView by lazy {
        findViewById<FeedView>(R.id.feed).also {
            it.inflateLayout(R.layout.feed)
            it.dataInteractor = this
            it.externalContentInteractor = this
            it.detailInteractor = this
            it.likeInteractor = this
            it.eventingInteractor = this
            it.adActionsInteractor = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communities)
        setSupportActionBar(toolbar)
        detailShimmer.hashCode() // forces creation of the lazy shimmer view
        // The lowercased name is the feed key: for "Summer" the feed is subscribed and reset under
        // "summer", while load receives "Summer".
        communityName.lowercase().let { hashtag ->
            viewModel.subscribe {
                val state = CommunityDetailViewState(it)
                detailView.render(state)
                detailShimmer.applyViewState(state)
            }
            detailView.setEventListener { event ->
                viewModel.follow(event.displayName, event.isJoined)
            }
            // Each feed update is wrapped with the view model's queryId as read at the time of
            // that update.
            feedViewModel.subscribe(hashtag) {
                val state = FeedState(it, feedViewModel.queryId, null)
                feedView.render(state)
            }
            // Both subscriptions are registered before the load and reset requests are made.
            viewModel.load(communityName)
            feedViewModel.resetFeedState(hashtag)
        }
    }

    /**
     * Unsubscribes or disposes each collaborator used here before the base class tears down the
     * activity.
     */
    override fun onDestroy() {
        viewModel.unsubscribe()
        feedViewModel.unsubscribe()
        eventsViewModel.clearTrackedIds()
        profileViewModel.unsubscribe()
        feedItemActionsViewModel.dispose()
        groupSearchViewModel.cancelSearch()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // This runs on every stop, not only on finish. The feed id is built from the lowercased
        // name the feed is kept under.
        eventsViewModel.trackPersonView(feedViewModel.createFeedId(communityName.lowercase()))
    }

    override fun openAction(
        contentUrl: String,
        feedItemId: String,
        feedUserId: String,
        richContentId: String,
        item: FeedItem,
    ) {
        // The content event is recorded before navigation, with its final flag set to true.
        eventsViewModel.trackRichContentEvent(feedItemId, feedUserId, richContentId, true)
        navigationCoordinator.openRichContent(this, contentUrl, item)
    }

    override fun openRichContent(
        userId: String,
        follow: Boolean,
    ) {
        // Follows or unfollows the user in the hashtag area, the same call showDetailFlagged
        // makes.
        userActionViewModel.followUser(userId, follow, GroupArea.HashtagArea)
    }

    override fun updateFollowState(
        feedItemId: String,
        following: Boolean,
        postingUserId: String,
    ) {
    }

    override fun updateLikeCount(
        feedItemId: String,
        likeCount: Int,
    ) {
        // Users past the rejam cooldown go to the rejam input; the others see the cooldown dialog.
        if (feedItemActionsViewModel.isLoggedIn()) {
            // The like count goes through as the last argument of the rejam input.
            navigationCoordinator.openRejamInput(this, feedItemId, null, likeCount)
        } else {
            navigationCoordinator.openRejamCooldownDialog(this)
        }
    }

    override fun openExternalContent(
        feedItem: FeedItem,
        buttonTitle: Tag?,
    ) {
        // Nothing opens unless both the tag and its contentUrl are present.
        buttonTitle?.let { tag ->
            tag.contentUrl?.let { url ->
                navigationCoordinator.openRichContent(this, url, feedItem)
            }
        }
    }

    override fun openFindOutMore(
        feedItemId: String,
        userName: String,
    ) {
        navigationCoordinator.openFeedItem(this, feedItemId, null, null)
    }

    override fun showDetail(userId: String) {
        navigationCoordinator.openProfile(this, userId)
    }

    override fun showDetailWithMedia(
        feedItemId: String,
        feedStateId: String?,
        richContentId: String?,
        postingUsername: String,
        adContent: FeedItemBase?,
        mute: Boolean,
    ) {
        // Delegates with a null bitmap, so both entry points share the same routing.
        showDetailWithImage(feedItemId, feedStateId, richContentId, postingUsername, adContent, null, mute)
    }

    override fun showDetailWithImage(
        feedItemId: String,
        feedStateId: String?,
        richContentId: String?,
        postingUsername: String,
        adContent: FeedItemBase?,
        media: Bitmap?,
        mute: Boolean,
    ) {
        // With a richContentId the ad is recorded as seen and the event detail screen opens for
        // that id; without one the plain feed item opens with its feedStateId.
        richContentId?.let { contentId ->
            eventsViewModel.trackAdSeen(contentId, GroupArea.HashtagArea)
            navigationCoordinator.showJWMEventDetailScreen(
                this,
                contentId,
                null,
                feedItemId,
                feedStateId,
                null,
                false,
                null,
                null,
                null,
                null,
            )
        } ?: navigationCoordinator.openFeedItem(this, feedItemId, feedStateId, null)
    }

    override fun showRichContentDetail(
        state: FeedState.ItemViewState,
        media: Bitmap?,
    ) {
        val imageUrl = state.defaultFindOutMore
        val stateId = state.feedStateId
        // A present bitmap is encoded to base64 JPEG text; without one an empty string is passed.
        val processedImage = media?.let { ImageUtils.encodeBase64Jpeg(it) } ?: ""
        // The item keys list is copied into an array for the named feedItemPostUrl argument.
        navigationCoordinator.showFeedItemActions(
            this,
            imageUrl,
            processedImage,
            stateId,
            feedItemPostUrl = state.itemKeys.toTypedArray(),
        )
    }

    override fun updateLike(
        feedItemId: String,
        like: Boolean,
        description: String,
        postingUserId: String,
    ) {
        feedItemActionsViewModel.likeFeedItem(feedItemId = feedItemId, liked = like)
    }

    override fun trackEvent(
        feedItemId: String,
        feedUserId: String,
        itemKey: Int,
        feedItemType: Int,
        panelPosition: String,
        navDirection: String,
        navSource: String,
        isAd: Boolean,
    ) {
        eventsViewModel.trackPanelNavigation(
            feedItemId,
            feedUserId,
            itemKey,
            feedItemType,
            panelPosition,
            navDirection,
            navSource,
            isAd,
        )
    }

    /**
     * Clears event state, then rebuilds the feed from scratch under the lowercased key; unpinning
     * refreshes the existing feed state instead.
     */
    override fun onPinPost() {
        eventsViewModel.reset()
        feedViewModel.resetFeedState(communityName.lowercase())
    }

    override fun onUnpinPost() {
        feedViewModel.refreshFeedState(communityName.lowercase())
    }

    override fun onPrimary(username: String) {
        // A found user opens that user's profile by id; a null result shows a dismiss-only dialog
        // instead.
        profileViewModel.getUser(username) { user ->
            if (user != null) {
                navigationCoordinator.openProfile(this, user.id)
            } else {
                DialogViews.showDismissOnlyDialog(this).let {
                    DialogLauncher.show(it)
                }
            }
        }
    }

    override fun onSecondary(name: String) {
        // A null group leaves the screen as it is.
        groupSearchViewModel.fetchGroup(name) {
            it?.let { group ->
                navigationCoordinator.openGroupNavigationForGroup(this, group, false)
            }
        }
    }

    /**
     * Opens another community screen for the given hashtag.
     */
    override fun onCancel(hashTag: String) {
        navigationCoordinator.openCommunity(this, hashTag)
    }

    override fun trackVideoEvent(
        item: FeedItem,
        index: Boolean,
    ) {
        eventsViewModel.viewFeedItem(item, GroupArea.HashtagArea, index)
    }

    /**
     * Sends four ad events in a fixed order: shown, impression in the hashtag area, viewable, then
     * half viewable.
     */
    override fun trackView(ad: FeedItemBase) {
        eventsViewModel.triggerAdShownEvent(ad)
        eventsViewModel.triggerAdImpressionEvent(ad, GroupArea.HashtagArea)
        eventsViewModel.triggerAdViewableEvent(ad)
        eventsViewModel.triggerAdHalfViewableEvent(ad)
    }

    override fun trackImpression(ad: FeedItemBase) {
        eventsViewModel.trackAdClick(ad)
    }

    override fun trackEventWithFlag(
        ad: FeedItemBase,
        enabled: Boolean,
    ) {
        eventsViewModel.trackAdSkipped(ad, enabled)
    }

    override fun trackCompletion(
        ad: FeedItemBase,
        enabled: Boolean,
    ) {
        eventsViewModel.trackAdMuted(ad, enabled)
    }

    override fun trackFollow(ad: FeedItemBase) {
        eventsViewModel.trackAdClose(ad)
    }

    override fun trackInstall(ad: FeedItemBase) {
        eventsViewModel.trackAdDetailOpened(ad)
    }

    /**
     * Shared no-op passed as the second action of the two-action dialog in openInstall, so that
     * action does nothing here.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // no op
        }
    }

    override fun trackClick(ad: FeedItemBase) {
        eventsViewModel.trackAdTapped(ad)
    }

    override fun showDetailFlagged(
        userId: String,
        follow: Boolean,
    ) {
        userActionViewModel.followUser(userId, follow, GroupArea.HashtagArea)
    }

    override fun openInstall(
        feedItemId: String,
        url: String,
    ) {
        // The first action hands the url to openExternalUrl; the dialog is built here and then
        // shown through DialogLauncher.
        DialogViews.showTwoActionDialog(
            this,
            {
                navigationCoordinator.openExternalUrl(this, url)
            },
            NoOpAction,
        ).let {
            DialogLauncher.show(it)
        }
    }
}
