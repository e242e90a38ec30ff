/*
 * Shows one post with its video player and comment thread, and hosts the comment input, mention
 * suggestions and sticker keyboard that act on it. onCreate sets the content view, registers the
 * post, comment and action subscriptions, then requests the post. Each post emission enables or
 * disables the input, creates the video player at most once, and rebinds the toolbar title and
 * post header, while each comment emission re-renders the thread. Views are looked up lazily and
 * bound to this activity on first use, so they must not be touched before setContentView.
 * Picture-in-picture serves as fullscreen and hides the surrounding chrome, and most interface
 * callbacks are forwarded to FeedItemActionsHelper or StickerKeyboardActionsHelper with this
 * activity as the first argument.
 */
package com.evnofen.feature.feeditem

import android.content.BroadcastReceiver
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import com.evnofen.feature.feeditem.comments.CommentFeedView
import com.evnofen.feature.feeditem.input.CommentInputView
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import com.evnofen.util.video.player.VideoPlayerFragment
import com.evnofen.util.video.player.removeVideoPlayerFragment
import com.evnofen.util.video.player.showVideoPlayer
import com.evnofen.util.video.player.interfaces.HasVideoPlayerFragment

import app.comment.CommentActions
import app.viewstate.CommentsViewState
import dagger.hilt.android.AndroidEntryPoint
import app.events4.ValreLio
import app.feed.item.FeedItemActions as FeedItemActionsViewModel
import app.feed.item.FeedItemViewModel
import community.feed.FeedItemGroupViewState
import community.feed.FeedState
import groups.GroupSettings
import app.comments.CommentInputInteractions
import app.comments.CommentInteractions
import app.comments.FeedItemActions
import app.comments.StickerKeyboardActions
import app.alerts.model.Attachment
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.navigation3.AppNavigator
import period.PeriodChecker
import app.navigation.PostPermissionHandler
import app.navigation.LaunchRequest as PostPermissionRequest
import app.focus.FocusablePopup
import app.post2.PostActions
import app.profile.ProfileViewModel
import app.state2.FeedsState
import app.stickers.viewmodel.CommonStickersActions
import app.ixrovik.PelneTroApi
import textinput.TextDrawerPresenter
import safety.Clock
import app.user.PermissionViewModel
import app.user.UserActions
import search2.UserSearchViewModel
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.mvi.setVisible

import javax.inject.Inject
import android.app.PictureInPictureParams
import app.alerts.model.Event
import app.alerts.model.FeedItemBase
import app.comments.FeedItemActions.FeedItemActionsHelper
import app.comments.StickerKeyboardActions.StickerKeyboardActionsHelper
import app.viewstate.CommentsViewState.BaseCommentContent
import app.alerts.model.Tag as ContentSource

/**
 * Hilt injects the lateinit fields during super.onCreate, so none of them may be read before that
 * call. The implemented comment, input, sticker and video interfaces reach those fields and this
 * screen's views through the override properties in the interface-members region.
 */
@AndroidEntryPoint
class FeedItemActivity : Hilt_FeedItemActivity(),
    CommentInteractions,
    CommentInputInteractions,
    FeedItemActions,
    StickerKeyboardActions,
    HasVideoPlayerFragment,
    VideoPlayerFragment.Callback {

    companion object

    // Navigation
    @Inject
    lateinit var postPermissionHandler: PostPermissionHandler

    @Inject
    lateinit var appNavigator: AppNavigator

    // Service Dependencies
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var feedItemViewModel: FeedItemViewModel

    @Inject
    lateinit var feedItemActions: FeedItemActionsViewModel

    // Interaction
    @Inject
    override lateinit var commentActions: CommentActions

    @Inject
    lateinit var textDrawerPresenter: TextDrawerPresenter

    @Inject
    lateinit var userSearchViewModel: UserSearchViewModel

    @Inject
    lateinit var postActions: PostActions

    @Inject
    lateinit var periodChecker: PeriodChecker

    @Inject
    lateinit var clock: Clock

    @Inject
    lateinit var valreLio: ValreLio

    @Inject
    lateinit var userActions: UserActions

    @Inject
    lateinit var commonStickersActions: CommonStickersActions

    @Inject
    lateinit var groupSettings: GroupSettings

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    @Inject
    lateinit var pelneTroApi: PelneTroApi

    // ----------------------------------------------------------------------------------------
    /*
     * State
     */

    override val eventId: String = ""
    /**
     * Set only by picture-in-picture changes; it drives chrome visibility and is what
     * isInFullscreen reports.
     */
    private var inFullscreen = false
    /**
     * Overwritten with the attachment of each emitted state that carries a post.
     */
    var attachment: Attachment? = null
    /**
     * Guards reloadComments so it runs for the first loaded post emission only, not for every
     * later one.
     */
    private var onCreated = false
    /**
     * Set once the video player has been requested, so later post emissions never create a second
     * one.
     */
    private var ctaDisplayed = false
    /**
     * Null until setupFeedItem creates the player, and set back to null when the post's item state
     * is invalid.
     */
    var videoPlayerFragment: VideoPlayerFragment? = null
    val isAutoPlay: Boolean = false
    var videoControlReceiver: BroadcastReceiver? = null

    /**
     * Created on first use. The same controller is exposed as bottomSheetDialog and is dismissed
     * by back, by entering fullscreen and by the input's dismiss.
     */
    val keyboard: FocusablePopup<View> by lazy {
        KeyboardController(this)
    }
    val isDrawingEnabled: Boolean by lazy {
        // False both when the key is absent and when the intent has no extras at all.
        intent.extras?.getBoolean("Feed_Item_Detail_Drawing_Enabled") ?: false
    }
    val feedItemId: String by lazy {
        // Required: without a Feed_Item_ID extra the !! throws on first read, which
        // observeComments performs during onCreate.
        intent.extras?.getString("Feed_Item_ID")!!
    }
    /**
     * When present, this ID is loaded and subscribed to in place of feedItemId, while comments
     * stay keyed by feedItemId.
     */
    val rejamPostId: String? by lazy {
        intent.extras?.getString("Rejam_Post_ID")
    }
    private val isReplyKeyboardVisible: Boolean by lazy {
        intent.extras?.getBoolean("Is_Reply_Keyboard_Visible") ?: false
    }
    /**
     * Passed along with preview images in the request handed to the permission handler.
     */
    val isDailyChallenge: Boolean by lazy {
        intent.extras?.getBoolean("isDailyChallengeItem") ?: false
    }
    val group: Group? by lazy {
        // Null when the extra is missing or is not a GroupParcelable. It supplies the group name
        // to the title and comment view states.
        intent.getParcelableExtra<Parcelable>("group") as? GroupParcelable
    }

    // ----------------------------------------------------------------------------------------
    /*
     * UI Actions
     */

    val commentInputView: CommentInputView by lazy {
        // Each view getter finds its view in the content layout, inflates the inner layout and
        // binds this activity on first access, so it needs setContentView to have run.
        findViewById<CommentInputView>(R.id.feed_item_detail_comment_input_view).apply {
            inflateLayout(R.layout.layout_feed_item_input)
            setInteractor(this@FeedItemActivity)
        }
    }

    val commentSuggestionsView: FriendsListView by lazy {
        findViewById<FriendsListView>(R.id.feed_item_detail_friends_list).apply {
            inflateLayout(R.layout.feed_item_friends_input)
            setInteractor(this@FeedItemActivity)
        }
    }

    val commentGroupSuggestionView: GroupSearchView by lazy {
        findViewById<GroupSearchView>(R.id.feed_item_detail_group_selector).apply {
            setInteractor(this@FeedItemActivity)
        }
    }

    private val feedView: CommentFeedView by lazy {
        findViewById<CommentFeedView>(R.id.feed_item_detail_comment_view).apply {
            inflateLayout(R.layout.feed_item_detail_comments_feed)
            setDataInteractor(this@FeedItemActivity)
            setCommentInteractor(this@FeedItemActivity)
            setLikeInteractor(this@FeedItemActivity)
            setDetailInteractor(this@FeedItemActivity)
            setEventingInteractor(this@FeedItemActivity)
            setAdActionsInteractor(this@FeedItemActivity)
            setExternalContentInteractor(this@FeedItemActivity)
        }
    }

    /**
     * First read by setSupportActionBar in onCreate. Its back button goes through
     * ToolbarBackListener to this activity's finish, so the video player is removed as well.
     */
    private val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(R.id.feed_item_detail_toolbar).apply {
            inflateLayout(R.layout.layout_feed_item_detail_toolbar)
            setLeftButtonAction(ToolbarBackListener(this@FeedItemActivity))
            setLeftButtonVisible(true)
        }
    }

    val stickerKeyboard: StickerKeyboardView by lazy {
        findViewById<StickerKeyboardView>(R.id.feed_item_sticker_keyboard).apply {
            setInteractor(this@FeedItemActivity)
        }
    }

    // Cleared when the reply keyboard is requested, so the author is mentioned once loaded
    private var titleSet = true

    /**
     * Null while finishing, so openUserProfile opens nothing once the activity is closing.
     */
    override val hostActivity: AppCompatActivity?
        get() = if (isFinishing) null else this

    // ----------------------------------------------------------------------------------------
    /*
     * Lifecycle
     */

    override fun finish() {
        // The player fragment is removed before the activity finishes, whichever path calls
        // finish: toolbar back or the delayed close after a post action.
        removeVideoPlayer()
        super.finish()
    }

    override fun onBackPressed() {
        // Back first closes the sticker keyboard and the input's keyboard; only a back with no
        // sticker keyboard showing leaves the screen.
        if (stickerKeyboard.isShowing()) {
            stickerKeyboard.dismiss()
            commentInputView.dismiss()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_item_detail)

        // Reading toolbar here triggers its lazy lookup and inflation.
        setSupportActionBar(toolbar)

        initialize()
        observeFeedItemState()
        observeComments()
        observeFeedItemActions()
        observePostActions()
        initStickerEvents()
        // The post is requested only after the post and comment subscriptions are registered.
        loadFeedItem()

        // Runs after every subscription is set up, so an emission delivered during onCreate never
        // mentions the author. When the reply keyboard was requested, the next loaded emission
        // mentions the author once.
        titleSet = !isReplyKeyboardVisible
    }

    override fun onDestroy() {
        // Subscriptions and callbacks are released before super.onDestroy, while feedView can
        // still be reached for clearCommentCallbacks.
        feedItemViewModel.dispose()
        profileViewModel.dispose()
        feedItemActions.dispose()
        commentActions.clearCallbacks()
        valreLio.clearTrackedIds()
        commonStickersActions.clear()
        clearCommentCallbacks()
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Keyboards are closed before the chrome is hidden; leaving picture-in-picture only
        // restores the chrome.
        notifyFullscreenChanged(isInPictureInPictureMode)
        toggleFullscreenState(isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        // Sticker packs are reloaded on every resume, including the first one after onCreate.
        commonStickersActions.loadStickerPacks(true)
    }

    private fun toggleFullscreenState(isFullscreen: Boolean) {
        inFullscreen = isFullscreen
        updateChromeVisibility()
    }

    private fun updateChromeVisibility() {
        // Toolbar, comment feed and input are hidden together in fullscreen and all shown again on
        // exit; the video container is left as it is.
        toolbar.setVisible(!inFullscreen)
        feedView.setVisible(!inFullscreen)
        commentInputView.setVisible(!inFullscreen)
    }

    override fun hideVideoPlayerControls() {
        toolbar.visibility = View.VISIBLE
        commentInputView.visibility = View.VISIBLE
        showSystemBars(this)
    }

    override fun showVideoPlayerControls() {
        toolbar.visibility = View.GONE
        commentInputView.visibility = View.GONE
        hideSystemBars(this)
    }

    override fun onInfoRequested() {
        enterFullscreen()
    }

    //region ------------ Load Feed Item ------------

    private fun loadFeedItem() {
        // Example: with Rejam_Post_ID "r1" and Feed_Item_ID "f1", "r1" is loaded; without a rejam
        // ID, "f1" is loaded.
        feedItemViewModel.loadFeedItem(rejamPostId ?: feedItemId)
    }

    private fun observeFeedItemState() {
        val id = rejamPostId ?: feedItemId

        // Runs for each emission of the post's state, keyed by the same ID that loadFeedItem
        // requests.
        feedItemViewModel.subscribeToComments(id) { feedItemState ->
            if (feedItemState.hasLoaded && feedItemState.feedItem != null) {
                // initFeedItem runs on every loaded emission, whereas the comment reload below
                // runs only on the first.
                feedItemViewModel.initFeedItem(feedItemId)
                if (!onCreated) {
                    onCreated = true
                    feedItemViewModel.reloadComments(feedItemId)
                }
                // The input is enabled only while a loaded post is present; any other emission
                // disables it.
                commentInputView.isEnabled = true
                if (!titleSet) {
                    titleSet = true
                    // An author with no name gives an empty mention.
                    setUserProfileTitle(feedItemState.feedItem?.user?.name ?: "")
                }
            } else {
                commentInputView.isEnabled = false

                // Each emission that carries an error shows the same generic toast, with none of
                // the error's details.
                feedItemState.error?.let {
                    Toast.makeText(
                        this,
                        getString(R.string.error_generic_title),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Runs whenever the state carries a post, even when hasLoaded is false, so the header
            // and title can refresh while the input stays disabled.
            feedItemState.feedItem?.let { item ->
                loadedItem = item
                // setupFeedItem does nothing once a player has been requested.
                setupFeedItem(item)
                attachment = feedItemState.feedItem?.attachment
                val groupName = group?.name
                val userId = feedItemViewModel.getUserId()
                // Wraps the single post as a one-item feed, together with the viewer's ID and the
                // optional group, and the toolbar title is derived from that.
                val viewState = FeedItemGroupViewState(
                    FeedsState(items = listOf(item)),
                    userId,
                    groupName,
                    group
                )
                toolbar.setTitleText(viewState.getTitle(resources))
                feedView.bindFeedItem(viewState)
            }
        }
    }

    private fun setupFeedItem(item: FeedItem) {
        // Requires at least one user on the post. ctaDisplayed is set right after the request,
        // before onReady has run.
        if (ctaDisplayed.not() && item.users.isNotEmpty()) {
            initVideoPlayer(item.id, item.userId) {
                // Once the player's view exists, the player is told this video was selected and is
                // then given the post's item state.
                videoPlayerFragment?.onUserSelectedVideo(this)

                showFeedItem(item)
            }
            ctaDisplayed = true
        }
    }

    private fun showFeedItem(item: FeedItem) {
        // Returns quietly if the player was never created or has already been cleared.
        val player = videoPlayerFragment ?: return
        // The post is wrapped in a one-item feed state, and only the first item state built from
        // it is considered.
        val videoToDisplay = FeedState(
            FeedsState(items = listOf(item)),
            "",
            null
        ).buildItemStates()
            .firstOrNull()

        // With no item state nothing changes. An invalid one removes the player for good, because
        // ctaDisplayed stays set and no new player is created.
        if (videoToDisplay != null) {
            if (!videoToDisplay.isValid) {
                removeVideoPlayer()
                videoPlayerFragment = null
                return
            }
            // The container is made visible only for a valid item state.
            findViewById<ConstraintLayout>(R.id.feed_item_detail_video_container).visibility = View.VISIBLE

            player.bindViewState(videoToDisplay)
        }
    }

    //endregion

    //region ------------ Load Comments ------------

    private fun observeComments() {
        // Keyed by feedItemId even when a rejam post is loaded. Each emission re-renders the whole
        // list with the viewer's ID and the group name.
        feedItemViewModel.subscribeToFeedItem(feedItemId) { commentState ->
            val comments = CommentsViewState(
                commentState,
                feedItemViewModel.getUserId(),
                group?.name
            )
            feedView.renderComments(comments)
        }
    }

    //endregion

    //region ------------ Interactions ------------

    private fun observeFeedItemActions() {
        // Any emission from the post actions closes the screen after 250 ms, posted to the main
        // looper.
        feedItemActions.observeFeedItem {
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 250L)
        }
    }

    override fun showPreviewImage(bitmap: Bitmap?) {
        // Wraps the bitmap, post ID and daily-challenge flag into a launch request with this
        // activity, and the permission handler decides what opens.
        postPermissionHandler.handle(
            PostPermissionRequest.FeedItemBitmapLaunch(bitmap, feedItemId, isDailyChallenge, this)
        )
    }

    fun openUserProfile(userId: String) {
        hostActivity?.let {
            appNavigator.openProfile(it, userId)
        }
    }

    fun onReplySelected(
        feedItemId: String,
        commentId: String?,
        parentCommentId: String?,
        postingUsername: String,
        attachment: Attachment?,
        addMention: Boolean
    ) {
        // The replied-to user is mentioned only when a mention is being added.
        if (addMention) {
            setUserProfileTitle(postingUsername)
        }
    }

    fun observePostActions() {
        postActions.setErrorCallback {
            // A null error is ignored; a non-null one reloads the comments for feedItemId.
            if (it != null) feedView.refreshComments()
        }
    }

    //endregion

    //region ------------ The comment interfaces' members ------------

    // The injected fields under the names the comment interfaces read them by.
    override val likeController get() = valreLio
    /**
     * Each getter reads its lateinit field on every call, so a read before injection throws
     * UninitializedPropertyAccessException.
     */
    override val navigator get() = appNavigator
    override val pelneTroState get() = pelneTroApi
    override val dialogManager get() = postPermissionHandler
    override val typingController get() = textDrawerPresenter
    override val mentionController get() = userSearchViewModel
    override val stickerSaver get() = postActions
    override val feedController get() = groupSettings
    override val stickerPackRepository get() = commonStickersActions
    override val interactions get() = feedItemActions
    override val followRepository get() = userActions
    override val submitter get() = feedItemViewModel
    override val userProfileRepository get() = profileViewModel

    // This screen's views and extras under the interfaces' names.
    override val bottomSheetDialog get() = keyboard
    override val inputView get() = commentInputView
    override val friendsList get() = commentSuggestionsView
    override val searchView get() = commentGroupSuggestionView
    override val stickerKeyboard2 get() = stickerKeyboard
    override val feedItem get() = group
    // The post that comments, stickers and text go to.
    override val text2: String? get() = feedItemId
    // Loaded in place of the post when set (as loadFeedItem does).
    override val currentUserId get() = rejamPostId
    // The loaded post's ad, which a comment like reports feedback on.
    override val currentUser get() = loadedItem?.feedAd
    /**
     * Set by each emission that carries a post and null until the first one, so currentUser is
     * null before loading.
     */
    private var loadedItem: FeedItem? = null

    override fun isInFullscreen() = inFullscreen
    // The input's draw button shows as the opener asked (Feed_Item_Detail_Drawing_Enabled).
    override fun isInputEnabled() = isDrawingEnabled
    override fun resetInput() = commentInputView.clearText()
    override fun resetKeyboard() {
        stickerKeyboard.dismiss()
    }

    // Comment rows: the author's name opens their profile, the more-options image the comment's actions.
    override fun showDetail(review: String) = openUserProfile(review)
    override fun onCommentAction(commentAction: BaseCommentContent) = openUserProfile(commentAction)

    // Linked names in a post or comment: a user, a group, a hashtag.
    override fun onPrimary(text: String) = FeedItemActionsHelper.openUserProfile(this, text)
    override fun onSecondary(text: String) = FeedItemActionsHelper.openUserFeed(this, text)
    override fun onCancel(text: String) = FeedItemActionsHelper.openHashtag(this, text)

    // The input's bold highlight is a group query ("/name"); the regular one a mention.
    override fun onMentionRequested(query: String) = onGroupQueryChanged(query)
    /**
     * Both load-more callbacks do nothing on this screen.
     */
    override fun onLoadMore2() {}
    override fun onLoadMore() {}

    /**
     * Sticker store, pack selection and sticker sending go through StickerKeyboardActionsHelper,
     * with this activity as its first argument.
     */
    override fun onGiphyClicked() = StickerKeyboardActionsHelper.showStickerStore(this)
    override fun onPackClicked(pack: Event) = StickerKeyboardActionsHelper.selectStickerPack(this, pack)
    override fun onStickerClicked(sticker: Attachment) = StickerKeyboardActionsHelper.sendSticker(this, sticker)

    // The comment feed's refresh and next page.
    override fun onPinPost() = FeedItemActionsHelper.unfollowPoster(this)
    override fun onUnpinPost() = FeedItemActionsHelper.followPoster(this)

    /**
     * Each tracking callback hands its arguments to a FeedItemActionsHelper function, passing this
     * activity first.
     */
    override fun trackImpression(feedItem: FeedItemBase) = FeedItemActionsHelper.onAdClicked(this, feedItem)
    override fun trackClick(feedItem: FeedItemBase) = FeedItemActionsHelper.trackAdDismiss(this, feedItem)
    override fun trackView(feedItem: FeedItemBase) = FeedItemActionsHelper.onAdLoaded(this, feedItem)
    override fun trackVideoEvent(feedItem: FeedItem, value: Boolean) = FeedItemActionsHelper.trackItemView(this, feedItem, value)
    override fun trackEvent(
        feedItemId: String, feedUserId: String, panelIndex: Int, panelCount: Int,
        panelPosition: String, navDirection: String, navSource: String, autoAdvanced: Boolean
    ) = FeedItemActionsHelper.trackFeedNavigation(
        this, feedItemId, feedUserId, panelIndex, panelCount, panelPosition, navDirection, navSource, autoAdvanced
    )
    override fun trackInstall(feedItem: FeedItemBase) = FeedItemActionsHelper.trackAdView(this, feedItem)
    override fun trackFollow(feedItem: FeedItemBase) = FeedItemActionsHelper.trackAdImpression(this, feedItem)
    override fun trackEventWithFlag(feedItem: FeedItemBase, value: Boolean) = FeedItemActionsHelper.trackAdVisibility(this, feedItem, value)
    override fun trackCompletion(feedItem: FeedItemBase, value: Boolean) = FeedItemActionsHelper.trackAdClose(this, feedItem, value)

    override fun showDetailWithMedia(
        feedItemId: String, url: String?, eventUrl: String?, postingUsername: String, itemJson: FeedItemBase?, isVideo: Boolean
    ) = showDetailWithImage(feedItemId, url, eventUrl, postingUsername, itemJson, null, isVideo)
    override fun showDetailWithImage(
        feedItemId: String, url: String?, eventUrl: String?, postingUsername: String, itemJson: FeedItemBase?, bitmap: Bitmap?, isVideo: Boolean
    ) = FeedItemActionsHelper.onBitmapReady(this, feedItemId, url, eventUrl, postingUsername, itemJson, bitmap, isVideo)
    override fun showRichContentDetail(viewState: FeedState.ItemViewState, bitmap: Bitmap?) =
        FeedItemActionsHelper.shareFeedItem(this, viewState, bitmap)
    override fun showDetailFlagged(feedItemId: String, b: Boolean) = FeedItemActionsHelper.setUserBlocked(this, feedItemId, b)

    override fun updateLike(feedItemId: String, isActive: Boolean, name: String, comment: String) =
        FeedItemActionsHelper.reportFeedItem(this, feedItemId, isActive, name, comment)
    override fun updateFollowState(name: String, isActive: Boolean, comment: String) =
        feedItemActions.setFeedItemFlag(name, isActive)
    override fun updateLikeCount(feedItemId: String, position: Int) = FeedItemActionsHelper.openComments(this, feedItemId, position)

    override fun openExternalContent(item: FeedItem, preview: ContentSource?) = FeedItemActionsHelper.openLinkPreview(this, item, preview)

    override fun openInstall(adTitle: String, appInstallText: String) = FeedItemActionsHelper.openLink(this, adTitle, appInstallText)
    override fun openFindOutMore(findOutMoreText: String, userName: String) = FeedItemActionsHelper.openItemDetail(this, findOutMoreText, userName)
    override fun openAction(contentUrl: String, feedItemId: String, feedUserId: String, richContentId: String, item: FeedItem) =
        FeedItemActionsHelper.openRichContent(this, contentUrl, feedItemId, feedUserId, richContentId, item)
    override fun openRichContent(followText: String, isVerified: Boolean) = FeedItemActionsHelper.setUserFollowed(this, followText, isVerified)

    //endregion

    //region ------------ Helpers the body calls ------------

    private fun initStickerEvents() = StickerKeyboardActionsHelper.loadStickerPacks(this)

    // Mentions the author being replied to in the comment input and shows the keyboard.
    private fun setUserProfileTitle(name: String) = showMention(name)

    // A post's failed comment brings the comments back from the server.
    private fun CommentFeedView.refreshComments() = feedItemViewModel.reloadComments(feedItemId)

    // Closing the comment input hides the soft keyboard, and the input's keyboard icon flips back
    // as the sticker keyboard closes (as on the event detail, whose back tells the input so).
    private fun CommentInputView.dismiss() { keyboard.dismiss(); refreshKeyboardIcon() }

    // Drops the comment feed's hold on this activity.
    private fun clearCommentCallbacks() {
        feedView.commentInteractor = null
        feedView.dataInteractor = null
    }

    /**
     * Puts the player for the post into the video container; onReady runs once its view exists.
     */
    private fun initVideoPlayer(feedItemId: String, channelId: String, onReady: () -> Unit) {
        // The returned fragment is kept in videoPlayerFragment, which showFeedItem, finish and
        // removeVideoPlayer read.
        videoPlayerFragment = showVideoPlayer(R.id.feed_item_detail_video_container, feedItemId, channelId, false, onReady)
    }

    private fun removeVideoPlayer() {
        // Does nothing when no player exists; the field itself stays set after removal.
        removeVideoPlayerFragment(videoPlayerFragment ?: return)
    }

    // Fullscreen on this screen is picture-in-picture (see onPictureInPictureModeChanged).
    private fun enterFullscreen() {
        // Built with default params, so no aspect ratio or source rectangle is set.
        enterPictureInPictureMode(PictureInPictureParams.Builder().build())
    }

    // Going fullscreen closes the sticker keyboard and the soft keyboard, which the chrome toggle
    // does not cover.
    private fun notifyFullscreenChanged(isFullscreen: Boolean) {
        // Only entering fullscreen closes the keyboards; leaving it reopens nothing.
        if (isFullscreen) {
            stickerKeyboard.dismiss()
            keyboard.dismiss()
        }
    }

    //endregion
}
