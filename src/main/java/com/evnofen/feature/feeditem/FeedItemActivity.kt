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
import com.evnofen.util.video.player.interfaces.HasVideoPlayerFragment

import app.comment.CommentActionsViewModel
import app.viewstate.CommentsViewState
import dagger.hilt.android.AndroidEntryPoint
import events.EventsViewModel
import feeditem.FeedItemActionsViewModel
import app.feed.item.FeedItemViewModel
import community.feed.FeedItemGroupViewState
import community.feed.FeedState
import groupsearch.GroupSearchViewModel
import app.comments.CommentInputInteractions
import app.comments.CommentInteractions
import interactors.FeedItemActions
import app.comments.StickerKeyboardActions
import app.alerts.model.Attachment
import model.FeedItem
import app.alerts.model.Group
import navigation.NavigationCoordinator
import period.PeriodChecker
import app.navigation.PostPermissionHandler
import permissions.PostPermissionRequest
import app.focus.FocusablePopup
import post.PostViewModel
import app.profile.ProfileViewModel
import app.state2.FeedsState
import stickers.StickerViewModel
import app.ixrovik.PelneTroViewModel
import textinput.TextInputViewModel
import app.imagepipeline.Clock
import app.user.PermissionViewModel
import user.UserActionViewModel
import search2.UserSearchViewModel
import app.mvi.KeyboardController
import app.mvi.inflateLayout
import app.mvi.setVisible

import javax.inject.Inject

/**
 * Detail screen for one feed item, with its comments, comment input, sticker keyboard and an
 * optional video player. The activity itself is the interactor for all of its child views.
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
    override lateinit var postPermissionHandler: PostPermissionHandler

    @Inject
    override lateinit var navigationCoordinator: NavigationCoordinator

    // Service Dependencies
    @Inject
    override lateinit var profileViewModel: ProfileViewModel

    @Inject
    override lateinit var feedItemViewModel: FeedItemViewModel

    @Inject
    override lateinit var feedItemActionsViewModel: FeedItemActionsViewModel

    // Interaction
    @Inject
    override lateinit var commentActionsViewModel: CommentActionsViewModel

    @Inject
    override lateinit var textInputViewModel: TextInputViewModel

    @Inject
    override lateinit var userSearchViewModel: UserSearchViewModel

    @Inject
    override lateinit var postViewModel: PostViewModel

    @Inject
    lateinit var periodChecker: PeriodChecker

    @Inject
    lateinit var clock: Clock

    @Inject
    override lateinit var eventsViewModel: EventsViewModel

    @Inject
    override lateinit var userActionViewModel: UserActionViewModel

    @Inject
    override lateinit var stickerViewModel: StickerViewModel

    @Inject
    override lateinit var groupSearchViewModel: GroupSearchViewModel

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    @Inject
    override lateinit var pelneTroViewModel: PelneTroViewModel

    // ----------------------------------------------------------------------------------------
    /*
     * State
     */

    override val eventId: String? = null
    private var inFullscreen = false
    override var attachment: Attachment? = null
    private var onCreated = false
    private var ctaDisplayed = false
    override var videoPlayerFragment: VideoPlayerFragment? = null
    override val isAutoPlay: Boolean = false
    override var videoControlReceiver: BroadcastReceiver? = null

    override val keyboard: FocusablePopup<View> by lazy {
        KeyboardController(this)
    }
    override val isDrawingEnabled: Boolean by lazy {
        intent.extras?.getBoolean("Feed_Item_Detail_Drawing_Enabled") ?: false
    }
    override val feedItemId: String by lazy {
        // Throws on first access if the extra is missing. observeFeedItemState reads it in
        // onCreate, so a launch without it fails there.
        intent.extras?.getString("Feed_Item_ID")!!
    }
    override val rejamPostId: String? by lazy {
        intent.extras?.getString("Rejam_Post_ID")
    }
    private val isReplyKeyboardVisible: Boolean by lazy {
        intent.extras?.getBoolean("Is_Reply_Keyboard_Visible") ?: false
    }
    override val isDailyChallenge: Boolean by lazy {
        intent.extras?.getBoolean("isDailyChallengeItem") ?: false
    }
    override val group: Group? by lazy {
        // Yields null when the extra is absent or is not a GroupParcelable.
        intent.getParcelableExtra<Parcelable>("group") as? GroupParcelable
    }

    // ----------------------------------------------------------------------------------------
    /*
     * UI Actions
     */

    override val commentInputView: CommentInputView by lazy {
        findViewById<CommentInputView>(R.id.feed_item_detail_comment_input_view).apply {
            inflateLayout(R.layout.layout_feed_item_input)
            setInteractor(this@FeedItemActivity)
        }
    }

    override val commentSuggestionsView: FriendsListView by lazy {
        findViewById<FriendsListView>(R.id.feed_item_detail_friends_list).apply {
            inflateLayout(R.layout.feed_item_friends_input)
            setInteractor(this@FeedItemActivity)
        }
    }

    override val commentGroupSuggestionView: GroupSearchView by lazy {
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

    private val toolbar: NavigationToolbar by lazy {
        findViewById<NavigationToolbar>(R.id.feed_item_detail_toolbar).apply {
            inflateLayout(R.layout.layout_feed_item_detail_toolbar)
            setLeftButtonAction(ToolbarBackListener(this@FeedItemActivity))
            setLeftButtonVisible(true)
        }
    }

    override val stickerKeyboard: StickerKeyboardView by lazy {
        findViewById<StickerKeyboardView>(R.id.feed_item_sticker_keyboard).apply {
            setInteractor(this@FeedItemActivity)
        }
    }

    // Cleared when the reply keyboard is requested, so the author is mentioned once loaded
    private var titleSet = true

    /**
     * Null while finishing, so profile navigation is skipped once the activity is closing.
     */
    override val hostActivity: AppCompatActivity?
        get() = if (isFinishing) null else this

    // ----------------------------------------------------------------------------------------
    /*
     * Lifecycle
     */

    override fun finish() {
        // Every exit path goes through here, including the toolbar and the delayed finish, so the
        // player is removed before the activity finishes.
        removeVideoPlayer()
        super.finish()
    }

    override fun onBackPressed() {
        // Back first closes an open sticker keyboard together with the comment input. Only a
        // second press leaves the screen.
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

        setSupportActionBar(toolbar)

        initialize()
        observeFeedItemState()
        observeComments()
        observeFeedItemActions()
        bindTextInput()
        initStickerEvents()
        bindMentions()
        loadFeedItem()

        // Runs after every subscription is set up, so an emission delivered during onCreate never
        // changes the title. When the reply keyboard was requested, the next loaded emission sets
        // the author's name once.
        titleSet = !isReplyKeyboardVisible
    }

    /**
     * Releases each injected view model and the comment callbacks before the activity is torn
     * down.
     */
    override fun onDestroy() {
        feedItemViewModel.dispose()
        profileViewModel.dispose()
        feedItemActionsViewModel.dispose()
        commentActionsViewModel.dispose()
        eventsViewModel.clear()
        stickerViewModel.dispose()
        clearCommentCallbacks()
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Entering picture-in-picture hides the toolbar, feed and input. Leaving it shows them
        // again.
        notifyFullscreenChanged(isInPictureInPictureMode)
        toggleFullscreenState(isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        // Stickers are refreshed on every resume, not only on first creation.
        stickerViewModel.forceRefresh(true)
    }

    private fun toggleFullscreenState(isFullscreen: Boolean) {
        inFullscreen = isFullscreen
        updateChromeVisibility()
    }

    private fun updateChromeVisibility() {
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
        feedItemViewModel.loadFeedItem(rejamPostId ?: feedItemId)
    }

    private fun observeFeedItemState() {
        // The rejam post id, when present, picks which item is loaded and observed. Comments,
        // initFeedItem and actions always use feedItemId.
        val id = rejamPostId ?: feedItemId

        feedItemViewModel.subscribeToFeedItem(id) { feedItemState ->
            if (feedItemState.hasLoaded && feedItemState.feedItem != null) {
                feedItemViewModel.initFeedItem(feedItemId)
                // Comments are reloaded only on the first loaded emission. Later item updates
                // leave the comment feed alone.
                if (!onCreated) {
                    onCreated = true
                    feedItemViewModel.reloadComments(feedItemId)
                }
                commentInputView.isEnabled = true
                if (!titleSet) {
                    titleSet = true
                    // An author with no name gives an empty title.
                    setUserProfileTitle(feedItemState.feedItem?.user?.name ?: "")
                }
            } else {
                // Input stays disabled until the item has loaded. A toast appears only when the
                // state carries an error.
                commentInputView.isEnabled = false

                feedItemState.error?.let {
                    Toast.makeText(
                        this,
                        getString(R.string.error_generic_title),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Runs whenever an item is present, even if hasLoaded is false.
            feedItemState.feedItem?.let { item ->
                setupFeedItem(item)
                attachment = feedItemState.feedItem?.attachment
                val groupName = group?.name
                val userId = feedItemViewModel.getUserId()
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
        // The video player is set up at most once per activity, and only for an item with users.
        // Later emissions skip this even if the player was removed.
        if (ctaDisplayed.not() && item.users.isNotEmpty()) {
            initVideoPlayer(item.id, item.userId) {
                videoPlayerFragment?.onUserSelectedVideo(this)

                showFeedItem(item)
            }
            ctaDisplayed = true
        }
    }

    private fun showFeedItem(item: FeedItem) {
        // The player may already have been removed and nulled by the time this callback runs. In
        // that case nothing is shown.
        val player = videoPlayerFragment ?: return
        val videoToDisplay = FeedState(
            FeedsState(items = listOf(item)),
            "",
            null
        ).buildItemStates()
            .firstOrNull()

        if (videoToDisplay != null) {
            // An invalid video drops the player and clears the field, so later calls return at the
            // guard above. The container stays hidden.
            if (!videoToDisplay.isValid) {
                removeVideoPlayer()
                videoPlayerFragment = null
                return
            }
            findViewById<ConstraintLayout>(R.id.feed_item_detail_video_container).visibility = View.VISIBLE

            player.bindViewState(videoToDisplay)
        }
    }

    //endregion

    //region ------------ Load Comments ------------

    private fun observeComments() {
        feedItemViewModel.subscribeToComments(feedItemId) { commentState ->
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
        feedItemActionsViewModel.observeFeedItem {
            // Finishing is posted to the main looper 250 ms later rather than done inside the
            // callback.
            Handler(Looper.getMainLooper()).postDelayed({
                finish()
            }, 250L)
        }
    }

    override fun showPreviewImage(bitmap: Bitmap) {
        postPermissionHandler.handle(
            PostPermissionRequest.ShowImage(bitmap, feedItemId, isDailyChallenge, this)
        )
    }

    override fun openUserProfile(userId: String) {
        hostActivity?.let {
            navigationCoordinator.openUserProfile(it, userId)
        }
    }

    override fun onReplySelected(
        feedItemId: String,
        commentId: String?,
        parentCommentId: String?,
        postingUsername: String,
        attachment: Attachment?,
        addMention: Boolean
    ) {
        // The title shows the replied-to user only when a mention is being added.
        if (addMention) {
            setUserProfileTitle(postingUsername)
        }
    }

    override fun observePostActions() {
        postViewModel.observeErrors {
            feedView.refreshComments()
        }
    }

    //endregion
}
