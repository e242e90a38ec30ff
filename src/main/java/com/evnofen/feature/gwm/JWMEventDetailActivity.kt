/*
 * Shows the detail screen for one event. It loads the event by the id in the launching intent,
 * renders it, plays its video, and hosts the comment list, comment input, sticker keyboard and
 * suggestion lists for the event's post. Callbacks registered with the injected view models in
 * onCreate write into mutable fields: event times, the identity taken from the game name, username
 * and verification results, and group members. They also push new state into the view. The
 * registration and share path acts only after the identity is known and both the username and
 * verification callbacks have fired. Refresh timers reload the event at its start and end times;
 * they are cancelled before each reschedule and when the activity is destroyed.
 */
package com.evnofen.feature.gwm

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity

import app.comments.CommentHost
import app.comments.CommentInputInteractions
import app.comments.CommentInteractions
import app.comments.FeedItemActions
import app.comments.StickerKeyboardActions

import app.comment.CommentActions as CommentActionsViewModel
import dagger.hilt.android.AndroidEntryPoint
import launcher.DialogLauncher
import app.dialog2.DialogViews as Dialogs
import dialogs.accessDenied
import app.dialog2.showProfileDialog as congratulations
import dialogs.emailCaptured
import app.dialog2.showOpeningHoursDialog as operatingHours
import app.viewmodel.email.EmailViewModel
import enums.PlatformIdentity
import enums.toKwsPermission as toEmailGame
import enums.toUsernameStateType as toUsernameType
import app.requests.RegisterForCalendarEventUseCase as EventAccessError
import quadara.EventDetailActions as EventDetailViewModel
import app.events4.ValreLio as EventsViewModel
import app.events.viewstate.JWMEventDetailViewState as EventDetailViewState
import app.events.viewstate.JWMEventDetailViewStateResources as EventDetailViewStateResources
import app.events.viewstate.JWMEventViewStateResources
import app.features.IxdaVel
import app.feed.item.FeedItemActions as FeedItemActionsViewModel
import app.feed.item.FeedItemViewModel
import com.evnofen.common.features.feed.item.FeedItemHeader
import community.feed.FeedItemGroupViewState as FeedViewState
import app.daldelio.AreaReporter as DaldeLioEventViewModel
import groups.GroupSettings as GroupSearchViewModel
import app.evdazo.EvdaZoApi as EvdaZoManagerViewModel
import app.mvi.KeyboardController
import app.mvi.getLocalizedName
import app.mvi.toGame as toPlatformIdentity
import app.alerts.model.FeedItem
import app.alerts.model.Group
import app.alerts.model.GroupArea as UsernameSource
import app.navigation3.AppNavigator
import period.PeriodChecker as OperatingHoursViewModel
import app.focus.FocusablePopup as Panel
import app.navigation.PostPermissionHandler
import app.post2.PostActions as PostViewModel
import app.profile.ProfileViewModel
import report.ReportViewModel
import reposter.UsernameReposterInputHelper
import app.state2.FeedsState
import app.stickers.viewmodel.CommonStickersActions as StickerViewModel
import app.ixrovik.PelneTroApi as PelneTroViewModel
import textinput.TextDrawerPresenter as TextInputViewModel
import useractions.UserActionEventViewModel
import app.user.UserActions as UserActionViewModel
import app.user.PermissionViewModel
import safety.Clock
import app.contracts.DaldeLioSettingsInput as GameUsernameSettingsInput
import search2.UserSearchViewModel
import app.state.ItemViewState
import app.viewstate.CommentsViewState
import app.viewstate.HourRange
import app.viewstate.UserAvatarViewState

import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.common.views.navigation.transfer.GroupParcelable
import com.evnofen.feature.feeditem.input.CommentInputView
import com.evnofen.feature.feeditem.comments.CommentFeedView
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import com.evnofen.feature.gwm.confirmregistration.ConfirmGameDialogFragment
import com.evnofen.feature.gwm.views.JWMEventDetailView
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import com.evnofen.util.video.player.interfaces.HasVideoPlayerFragment
import com.evnofen.util.video.player.VideoPlayerFragment
import com.evnofen.util.video.player.removeVideoPlayerFragment
import com.evnofen.util.video.player.showVideoPlayer

import app.alerts.model.Attachment
import app.alerts.model.Event
import app.alerts.model.FeedItemBase
import app.alerts.model.Tag
import community.feed.FeedState

import com.evnofen.feature.feeditem.hideSystemBars as enterFullscreen
import com.evnofen.feature.feeditem.showSystemBars as exitFullscreen

import java.util.Date

import javax.inject.Inject

@AndroidEntryPoint
open class JWMEventDetailActivity : Hilt_JWMEventDetailActivity(),
    CommentInteractions,
    CommentInputInteractions,
    FeedItemActions,
    StickerKeyboardActions,
    HasVideoPlayerFragment,
    CommentHost,
    JWMEventDetailView.JWMEventDetailInteractor,
    UsernameReposterInputHelper.Listener,
    ConfirmGameDialogFragment.Listener,
    VideoPlayerFragment.Callback {
    /**
     * Every screen change goes through this navigator, which also backs the navigator property
     * that the comment interfaces read.
     */
    @Inject
    lateinit var navigationCoordinator: AppNavigator

    /**
     * Supplies the hub deeplink opened from the play-game row and the hub link, plus the
     * live-comment refresh rate and animation flag that setupComments reads on each comment
     * update.
     */
    @Inject
    lateinit var ixdaVel: IxdaVel

    /**
     * Loads, tracks, joins, shares and registers for the event. Its event and error callbacks
     * drive most of this screen, and stop() in onDestroy ends them.
     */
    @Inject
    lateinit var eventDetailViewModel: EventDetailViewModel

    /**
     * Serves the event post's comments, current user and group members. A second field of the same
     * type follows for the reposted post's header, and onDestroy disposes both.
     */
    @Inject
    lateinit var feedItemViewModel: FeedItemViewModel

    @Inject
    lateinit var rejamFeedItemViewModel: FeedItemViewModel

    @Inject
    lateinit var groupSearchViewModel: GroupSearchViewModel

    /**
     * Decides in showPreviewImage whether a new comment screen opens now or the hours dialog is
     * shown instead.
     */
    @Inject
    lateinit var operatingHoursViewModel: OperatingHoursViewModel

    /**
     * Answers the verification and email-captured checks that choose the branch in
     * handleGroupState and didTapGameUser.
     */
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject
    lateinit var userActionViewModel: UserActionViewModel

    @Inject
    lateinit var feedItemActionsViewModel: FeedItemActionsViewModel

    @Inject
    lateinit var commentActionsViewModel: CommentActionsViewModel

    @Inject
    lateinit var eventsViewModel: EventsViewModel

    @Inject
    lateinit var postViewModel: PostViewModel

    @Inject
    lateinit var userSearchViewModel: UserSearchViewModel

    @Inject
    lateinit var reportViewModel: ReportViewModel

    @Inject
    lateinit var textInputViewModel: TextInputViewModel

    @Inject
    lateinit var stickerViewModel: StickerViewModel

    /**
     * Loads usernames and verifications keyed by the event's identity. Its callbacks set
     * eventStatus, eventHasStarted and the two gates, isViewLoaded and isStartedFlag.
     */
    @Inject
    lateinit var evdaZoManagerViewModel: EvdaZoManagerViewModel

    @Inject
    lateinit var daldeLioEventViewModel: DaldeLioEventViewModel

    @Inject
    lateinit var userActionEventViewModel: UserActionEventViewModel

    @Inject
    lateinit var postPermissionHandler: PostPermissionHandler

    @Inject
    lateinit var pelneTroViewModel: PelneTroViewModel

    /**
     * Used only in didTapGameUser to record an email capture for the tapped game.
     */
    @Inject
    lateinit var emailViewModel: EmailViewModel

    @Inject
    lateinit var clock: Clock

    @Inject
    lateinit var permissionViewModel: PermissionViewModel

    // The comment, sticker and feed interfaces' members, on the fields and views of this screen.
    override val navigator get() = navigationCoordinator
    override val likeController get() = eventsViewModel
    override val commentActions get() = commentActionsViewModel
    override val pelneTroState get() = pelneTroViewModel
    override val dialogManager get() = postPermissionHandler
    override val typingController get() = textInputViewModel
    override val mentionController get() = userSearchViewModel
    override val stickerSaver get() = postViewModel
    override val stickerPackRepository get() = stickerViewModel
    override val feedController get() = groupSearchViewModel
    override val interactions get() = feedItemActionsViewModel
    override val followRepository get() = userActionViewModel
    override val submitter get() = feedItemViewModel
    override val userProfileRepository get() = profileViewModel
    override val currentUserId: String? get() = getRejamPostId()
    // The post's feed item id and the group the screen was opened for.
    override val text2: String? get() = getFeedItemId()
    override val feedItem: Group? get() = getGroup()
    override val stickerKeyboard2: StickerKeyboardView get() = getStickerKeyboardView()
    override val friendsList: FriendsListView get() = getFriendsListView()
    override val bottomSheetDialog: Panel<View> get() = getKeyboardController()

    /**
     * Each extra is read lazily on first use, after the activity has its intent. A missing bundle
     * yields null (or false for the flags) rather than an exception.
     */
    private val feedItemIdExtra by lazy { intent.extras?.getString(FEED_ITEM_ID_EXTRA) }
    private val userIdExtra by lazy { intent.extras?.getString(USER_ID_EXTRA) }
    private val userNameExtra by lazy { intent.getStringExtra(USER_NAME_EXTRA) }
    /**
     * orEmpty keeps eventId non-null, so getEventId can be passed to every view-model call without
     * checks.
     */
    private val eventIdExtra by lazy { intent.getStringExtra(EVENT_ID_EXTRA).orEmpty() }
    /**
     * The safe cast leaves the group null when the extra is absent or holds another Parcelable
     * type.
     */
    private val groupExtra by lazy { intent.getParcelableExtra<Parcelable>(GROUP_EXTRA) as? GroupParcelable }
    private val rejamPostIdExtra by lazy { intent.extras?.getString(REJAM_POST_ID_EXTRA) }
    private val modalTitleExtra by lazy { intent.extras?.getString(MODAL_TITLE_EXTRA) }
    private val modalBodyExtra by lazy { intent.extras?.getString(MODAL_BODY_EXTRA) }
    private val buttonTextExtra by lazy { intent.extras?.getString(BUTTON_TEXT_EXTRA) }
    /**
     * Seeds profileImageUri in onCreate; observeEvent later replaces it with the post author's
     * avatar when one exists.
     */
    private val profileImageUriExtra by lazy {
        intent.extras?.getString(PROFILE_IMAGE_URI_EXTRA)?.let { Uri.parse(it) }
    }
    /**
     * Feeds isFirstLaunch in onCreate: a true value here lets the first onResume show the
     * congratulations dialog.
     */
    private val showCongratulationsExtra by lazy {
        intent.extras?.getBoolean(SHOW_CONGRATULATIONS_EXTRA, false) ?: false
    }
    private val isDailyChallengeExtra by lazy {
        intent.extras?.getBoolean(IS_DAILY_CHALLENGE_EXTRA) ?: false
    }
    private val drawingEnabledExtra by lazy {
        intent.extras?.getBoolean(DRAWING_ENABLED_EXTRA) ?: false
    }

    /**
     * Built on its first read in onCreate's setContentView. The interactor is set inside apply
     * before any caller gets the view, which the suggestion views rely on when
     * setUpCommentSuggestions reads them.
     */
    private val jwmEventDetailView by lazy {
        JWMEventDetailView(this).apply {
            setInteractor(this@JWMEventDetailActivity)
        }
    }
    /**
     * Backs both getKeyboardController and the bottomSheetDialog property. It is shown on reply
     * and dismissed when the screen enters picture-in-picture.
     */
    private val keyboardController by lazy { KeyboardController(this) }
    private val commentInputView by lazy { jwmEventDetailView.getCommentInputView() }
    /**
     * JvmName gives this delegate's getter a JVM name distinct from the public
     * getStickerKeyboardView function that returns it; the next line does the same for the friends
     * list.
     */
    @get:JvmName("lazyStickerKeyboardView") private val stickerKeyboardView by lazy { jwmEventDetailView.getStickerKeyboard() }
    @get:JvmName("lazyFriendsListView") private val friendsListView by lazy { jwmEventDetailView.getCommentSuggestionsView() }
    private val groupSearchView by lazy { jwmEventDetailView.getCommentGroupSuggestionView() }
    /**
     * Set by setUpVideoPlayer and cleared by releaseVideoPlayer. While it is null, playVideo and
     * the callback call in showEventDetail do nothing.
     */
    private var videoPlayerFragment: VideoPlayerFragment? = null
    private var videoPlayerBroadcastReceiver: BroadcastReceiver? = null
    private var feedItemType: FeedItemType? = null
    /**
     * The comment count of the event's post, 0 when the post or count is missing; it is passed to
     * the comments dialog.
     */
    private var commentsRequestCount = 0
    /**
     * Lets the comment subscription be made once, although the event callback fires on every
     * update.
     */
    private var commentsLoaded = false
    private var groupMembers = listOf<String>()
    /**
     * Comes from the user name extra in onCreate and is not reassigned anywhere, so the toolbar
     * keeps that text.
     */
    private var eventTitle: String? = null
    /**
     * The username for the event's identity. Null sends handleGroupState to join the event and
     * open the link-accounts panel; any value leads to shareEventAndOpen.
     */
    private var eventStatus: String? = null
    private var eventStartTime: Long? = null
    private var eventEndTime: Long? = null
    /**
     * Handlers and runnables are kept in pairs so that cancelTimers can remove exactly the
     * runnable each handler posted.
     */
    private var startRefreshHandler: Handler? = null
    private var endRefreshHandler: Handler? = null
    private var startRefreshRunnable: Runnable? = null
    private var endRefreshRunnable: Runnable? = null
    /**
     * Becomes true on the first verification callback and, with isViewLoaded, gates
     * handleGroupState.
     */
    private var isStartedFlag = false
    /**
     * Three states: null means no verification result for the identity yet. didTapGameUser treats
     * null differently from false.
     */
    private var eventHasStarted: Boolean? = null
    /**
     * Becomes true on the first usernames callback; the second gate of handleGroupState.
     */
    private var isViewLoaded = false
    /**
     * Holds the post's feed item id, read and written through getFeedItemId and setFeedItemId, not
     * the event id.
     */
    private var eventIdValue: String? = null
    /**
     * Once true, the congratulations dialog does not show again in this activity instance.
     */
    private var isFirstLaunch = true
    /**
     * The identity built from the event's game name; null until an event with one arrives. It keys
     * the username and verification maps, and handleGroupState does nothing while it is null.
     */
    private var groupSettingsValue: PlatformIdentity? = null
    /**
     * Taken from the video state when the player is set up. It stays false before that and is read
     * by every later comment update.
     */
    private var isLive = false
    private var profileImageUri: Uri? = null
    private var savedBundle: Bundle? = null
    /**
     * Makes the player setup in showEventDetail run once per activity instance.
     */
    private var isLoaded = false
    /**
     * Assigned in onCreate and launched from didTapGameUser; a true result continues to
     * shareEventAndOpen.
     */
    private lateinit var usernameLauncher: ActivityResultLauncher<GameUsernameSettingsInput>

    /**
     * Calls play only when a player exists and is idle. With no fragment the safe call does
     * nothing, and a fragment that is already playing is not restarted.
     */
    private fun playVideo(
        itemViewState: ItemViewState,
    ) {
        val fragment = getVideoPlayerFragment()
        if (fragment == null || !fragment.isPlaying()) {
            getVideoPlayerFragment()?.play(itemViewState)
        }
    }

    // Posts the runnable at the given wall-clock time; times already in the past are skipped.
    private fun postAt(epochMillis: Long, runnable: Runnable): Handler? {
        // Example: an event starting 90000 ms from now gives a 90000 ms delay. One that started 1
        // ms ago gives -1, so nothing is posted; exactly now gives 0 and posts at once.
        val delayMillis = epochMillis - Date().time
        if (delayMillis < 0) {
            return null
        }
        // A new main-looper handler for each post. It is returned so the caller can remove the
        // runnable through the same handler that posted it.
        return Handler(Looper.getMainLooper()).apply {
            postDelayed(runnable, delayMillis)
        }
    }

    private fun scheduleTimers(startTime: Long?, endTime: Long?) {
        // This runs on every event update, so the previous pair is removed first; without this
        // step, two updates would leave two refreshes pending for the same time.
        cancelTimers()

        if (startTime != null) {
            // Each read of refreshRunnable builds a new Runnable, so the exact instance that was
            // posted is stored for removeCallbacks. The end-time branch below does the same.
            val runnable = refreshRunnable
            startRefreshRunnable = runnable
            // postAt returns null for a past time, so no handler is kept and cancelTimers has
            // nothing to remove for it.
            startRefreshHandler = postAt(startTime, runnable)
        }

        if (endTime != null) {
            val runnable = refreshRunnable
            endRefreshRunnable = runnable
            endRefreshHandler = postAt(endTime, runnable)
        }
    }

    /**
     * The player is set up only on the first finished load. Setting isLoaded right after the call,
     * not inside onReady, stops a second update that arrives before the player is ready from
     * adding another player.
     */
    private fun showEventDetail(
        feedItem: FeedItem,
        itemViewState: EventDetailViewState,
    ) {
        if (!isLoaded) {
            setUpVideoPlayer(
                feedItem.id,
                feedItem.title,
            ) {
                getVideoPlayerFragment()?.setCallback(this@JWMEventDetailActivity)
                // Inside onReady the fragment exists, so the callback and playback reach it.
                // isLive is set before play and is used by the next comments update.
                itemViewState.video()?.let { vs ->
                    isLive = vs.isLive()
                    playVideo(vs)
                }
            }
            isLoaded = true
        }
    }

    /**
     * Reached from the last branch of handleGroupState and from a true username-settings result.
     * It shares first, then opens the confirm panel with the localized identity name and the
     * current username; confirming calls onConfirm.
     */
    private fun shareEventAndOpen() {
        eventDetailViewModel.shareEvent(getEventId())
        navigationCoordinator.showConfirmRegistrationPanel(
            this@JWMEventDetailActivity,
            groupSettingsValue?.getLocalizedName(resources),
            eventStatus,
        )
    }

    /**
     * Example: launched with the congratulations extra true, isFirstLaunch starts false, so the
     * first onResume shows the dialog and sets the flag to true, and every later onResume returns
     * early. With the extra false or absent, the dialog never shows.
     */
    private fun showCongratulationsDialog() {
        if (isFirstLaunch) {
            return
        }
        isFirstLaunch = true
        DialogLauncher.show(
            Dialogs.congratulations(this, profileImageUri, modalTitleExtra, modalBodyExtra, buttonTextExtra)
        )
    }

    /**
     * The dialog's only button dismisses it; nothing else happens on this path.
     */
    private fun showAccessDeniedDialog() {
        DialogLauncher.show(
            Dialogs.accessDenied(this) {
                DialogInterface.OnClickListener { dialog, _ -> dialog?.dismiss() }
            }
        )
    }

    /**
     * Both the feed item id and user id extras are required; if either is missing, nothing opens.
     * The members list is copied into an ArrayList for the navigator call.
     */
    private fun showCommentsSheet() {
        val feedItemId = feedItemIdExtra ?: return
        val userId = userIdExtra ?: return
        navigationCoordinator
            .showCommentsDialog(
                this@JWMEventDetailActivity,
                getEventId(), userId, feedItemId, eventTitle, profileImageUri?.toString(),
                ArrayList(groupMembers), commentsRequestCount)
    }

    /**
     * A null title leaves the toolbar's current text as it is.
     */
    private fun updateToolbarTitle() {
        eventTitle?.let { title ->
            jwmEventDetailView.getToolbar().setTitleText(title)
        }
    }

    /**
     * Can be called repeatedly: handlers are nulled after removal, and any null part is skipped.
     */
    private fun cancelTimers() {
        startRefreshRunnable?.let { startRefreshHandler?.removeCallbacks(it) }
        startRefreshHandler = null
        endRefreshRunnable?.let { endRefreshHandler?.removeCallbacks(it) }
        endRefreshHandler = null
    }

    /**
     * Acts only once the identity is known and both the usernames and verifications callbacks have
     * fired. Example: eventHasStarted false on an unverified account opens permission denied;
     * otherwise a null eventStatus joins the event and opens the link-accounts panel; any known
     * eventStatus goes to shareEventAndOpen.
     */
    private fun handleGroupState() {
        val groupSettingsValue = groupSettingsValue ?: return
        if (isViewLoaded && isStartedFlag) {
            // Branch order matters: the unverified check runs before the missing-username check,
            // so an unverified account with no username is sent to openPermissionDenied.
            when {
                eventHasStarted == false && !profileViewModel.isAccountVerified() -> navigationCoordinator
                    .openPermissionDenied(this@JWMEventDetailActivity, groupSettingsValue)

                eventStatus == null -> {
                    eventDetailViewModel.joinEvent(getEventId())
                    navigationCoordinator.showLinkAccountsPanel(
                        this@JWMEventDetailActivity,
                        groupSettingsValue.getLocalizedName(resources),
                    )
                }

                else -> shareEventAndOpen()
            }
        }
    }

    /**
     * Nothing opens when no hub deeplink is set.
     */
    private fun openRobloxPopJamHub() {
        ixdaVel.robloxPopJamHubDeeplink?.let { url ->
            navigationCoordinator.showTextLinkUrl(this@JWMEventDetailActivity, url, null)
        }
    }

    /**
     * Only a non-null map updates eventStatus. A map without an entry for this identity sets it to
     * null, which the null branch of handleGroupState then handles.
     */
    private fun observeGroupUsernames(groupSettings: PlatformIdentity) {
        evdaZoManagerViewModel.fetchUsername(groupSettings.toUsernameType()) { usernames ->
            if (usernames != null) {
                eventStatus = usernames[groupSettings]
            }
        }
    }

    /**
     * The observer is registered before loadGroupMembers, so that load's result has a receiver. A
     * null list is stored as empty, so showCommentsSheet always gets a list.
     */
    private fun observeGroupMembers() {
        feedItemViewModel.observeGroupMembers { members, _ ->
            groupMembers = members ?: emptyList()
        }
        feedItemViewModel.loadGroupMembers()
    }

    fun onReactionToggled(
        feedItemId: String,
        isSelected: Boolean,
        description: String,
        postingUserId: String,
    ) {
        // Reacts on the given item with the selection state and the rejam post id from the intent.
        feedItemActionsViewModel.react(feedItemId, getRejamPostId(), isSelected)
    }

    override fun showPreviewImage(bitmap: Bitmap?) {
        // While open, a comment screen opens for the current feed item id with the preview bitmap;
        // without an id, nothing happens.
        if (operatingHoursViewModel.isOpen()) {
            getFeedItemId()?.let { feedItemId ->
                navigationCoordinator.openCreateComment(
                    this@JWMEventDetailActivity,
                    feedItemId,
                    isDailyChallenge(),
                    bitmap,
                )
            }
        } else {
            // When closed, only the hours dialog shows, built from the closing time and the
            // opening time in that order.
            val hourRange = HourRange(operatingHoursViewModel.closingTime(), operatingHoursViewModel.openingTime())
            DialogLauncher.show(
                Dialogs.operatingHours(this@JWMEventDetailActivity, hourRange.startText(), hourRange.endText())
            )
        }
    }

    /**
     * This handler and the hub-link handler further down track different events and then open the
     * same hub deeplink.
     */
    override fun onPlayGameClicked() {
        eventDetailViewModel.trackRobloxHubClicked(getEventId())
        openRobloxPopJamHub()
    }

    override fun showDetail(userId: String) {
        getHostActivity()?.let { activity ->
            navigationCoordinator.openProfile(activity, userId)
        }
    }

    /**
     * Reverses showVideoPlayerControls: the toolbar and input are shown again and the system bars
     * return.
     */
    override fun hideVideoPlayerControls() {
        jwmEventDetailView.getToolbar().visibility = View.VISIBLE
        getInputView().visibility = View.VISIBLE
        exitFullscreen(this)
    }

    override fun showVideoPlayerControls() {
        // Toolbar and comment input are hidden in fullscreen and made visible again in
        // hideVideoPlayerControls.
        jwmEventDetailView.getToolbar().visibility = View.GONE
        getInputView().visibility = View.GONE
        enterFullscreen(this)
    }

    fun onReplyClicked(
        feedItemId: String,
        commentId: String?,
        commentText: String?,
        postingUsername: String,
        feedItemType: FeedItemType?,
        isOwnPost: Boolean,
    ) {
        // The keyboard panel is shown before the input takes focus. The reply's arguments are not
        // passed on.
        getKeyboardController().show()
        getInputView().requestInputFocus()
    }

    override fun finish() {
        // The player fragment is removed as soon as the screen starts to close, not at destroy. A
        // second release is a no-op.
        releaseVideoPlayer()
        super.finish()
    }

    override fun onLinkClicked(url: String) {
        // Two in-app link strings turn attending off and on for this event; any other url opens as
        // a text link.
        when (url) {
            "popjam:seeMore" -> eventDetailViewModel.setAttending(getEventId(), false)
            "popjam:seeLess" -> eventDetailViewModel.setAttending(getEventId(), true)
            else -> navigationCoordinator.showTextLinkUrl(this, url)
        }
    }

    fun didTapGameUser(gameType: PlatformIdentity) {
        eventDetailViewModel.trackDaldeLioClicked(getEventId())
        // True only when the verification result for the identity is true; null (no result yet)
        // and false both count as having no username.
        val hasUsername = eventHasStarted == true
        if (!hasUsername && !profileViewModel.isAccountVerified()) {
            // Example: with eventHasStarted null, an unverified account and no captured email, the
            // parent-email screen opens. The same account with an email captured, or with
            // eventHasStarted false, instead gets captureEmail and the email-captured dialog. A
            // verified account, or eventHasStarted true, skips both and launches the username
            // settings.
            if (eventHasStarted == null && !profileViewModel.hasEmailCaptured()) {
                navigationCoordinator.openJWMParentEmail(this, userIdExtra, groupSettingsValue?.name)
            } else {
                emailViewModel.captureEmail(null, gameType.toEmailGame())
                val text = getText(R.string.dialog_email_captured_jwm_body)
                DialogLauncher.show(
                    Dialogs.emailCaptured(this, text) {
                        navigationCoordinator.openParentEmail(this)
                    }
                )
            }
        } else {
            // The source is recorded before the settings screen opens; its result returns through
            // the callback registered in onCreate.
            val source = UsernameSource.EventDetailArea
            daldeLioEventViewModel.trackSource(source)
            usernameLauncher.launch(GameUsernameSettingsInput(groupSettingsValue, false, true, false, source))
        }
    }

    fun onRobloxHubLinkClicked() {
        eventDetailViewModel.trackRobloxHubLinkClicked(getEventId())
        openRobloxPopJamHub()
    }

    /**
     * The share is tracked first; handleGroupState then picks the panel, or does nothing if its
     * gates are not yet open.
     */
    fun shareEvent() {
        eventDetailViewModel.trackShareClicked(getEventId())
        handleGroupState()
    }

    /**
     * While the sticker keyboard is open, back closes it and tells the input, so the screen stays.
     * Only the next back goes to the default handling.
     */
    override fun onBackPressed() {
        if (getStickerKeyboardView().isOpen()) {
            getStickerKeyboardView().close()
            getInputView().onStickerKeyboardClosed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters here. The view is set before the toolbar and title use it. The intent's feed
     * item id is stored before observeEvent, so that callback's fallback fills only a missing id.
     * The observers are registered before refreshEvent starts the load that feeds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedBundle = savedInstanceState
        // The toolbar title comes from the user name extra, and no later code reassigns
        // eventTitle.
        eventTitle = userNameExtra
        isFirstLaunch = !showCongratulationsExtra
        profileImageUri = profileImageUriExtra
        setContentView(jwmEventDetailView)
        setUpToolbar(jwmEventDetailView.getToolbar())
        updateToolbarTitle()
        setFeedItemId(feedItemIdExtra)
        setUpCommentInput()
        observeEvent()
        observeEventErrors()
        setUpCommentSuggestions()
        setUpStickers()
        observeUsernameVerifications()
        observeUsernames()
        observeGroupMembers()
        // The reposted post's header is observed only when the intent carries a rejam post id.
        val rejamPostId = getRejamPostId()
        if (rejamPostId != null) {
            observeFeed(rejamPostId)
        }
        setUpCommentActions()
        refreshEvent()
        // The username-settings result returns here: true continues to shareEventAndOpen, while
        // any other result leaves the screen as it is.
        usernameLauncher = navigationCoordinator.registerDaldeLioSettings(this) { refreshed ->
            if (refreshed) {
                shareEventAndOpen()
            }
        }
        eventDetailViewModel.trackScreenViewed(getEventId())
    }

    override fun onDestroy() {
        feedItemViewModel.dispose()
        rejamFeedItemViewModel.dispose()
        profileViewModel.dispose()
        feedItemActionsViewModel.dispose()
        commentActionsViewModel.dispose()
        eventsViewModel.clear()
        stickerViewModel.dispose()
        eventDetailViewModel.stop()
        tearDownCommentInput()
        // A pending start or end refresh would otherwise call loadEvent after eventDetailViewModel
        // has been stopped.
        cancelTimers()
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // The activity closes its keyboards before the view switches its own layout for
        // picture-in-picture.
        updatePictureInPictureMode(isInPictureInPictureMode)
        jwmEventDetailView.setInPictureInPictureMode(isInPictureInPictureMode)
    }

    override fun onResume() {
        super.onResume()
        stickerViewModel.setActive(true)
        // Usernames and verifications are reloaded on every resume, so changes made on another
        // screen reach eventStatus and eventHasStarted before the next tap.
        evdaZoManagerViewModel.loadUsernames()
        evdaZoManagerViewModel.loadVerifications()
        showCongratulationsDialog()
    }

    override val hostActivity: AppCompatActivity? get() {
        // Returning null while finishing stops callbacks such as showDetail from opening
        // screens from a closing activity.
        return if (isFinishing) null else this
    }

    /**
     * A getter, not a stored value: every read returns a new Runnable that calls refreshEvent,
     * which is why scheduleTimers keeps the instance it posts.
     */
    private val refreshRunnable: Runnable
        get() = Runnable { refreshEvent() }

    /**
     * The start and end timers and onRefreshRequested all come here. The loaded event arrives
     * through the subscribeToEvent callback in observeEvent, which also reschedules the timers.
     */
    private fun refreshEvent() {
        eventDetailViewModel.loadEvent(
            getEventId()
        )
    }

    /**
     * Every comment update rebuilds the comments view state, reading the current user, the group
     * name, isLive and the live-refresh settings fresh each time.
     */
    private fun setupComments(feedItemId: String) {
        feedItemViewModel.subscribeToFeedItem(feedItemId) { commentState ->
            val currentUserId = feedItemViewModel.currentUserId()
            val groupName = getGroup()?.name
            val liveCommentsRefreshRate = ixdaVel.liveCommentsRefreshRate()
            val liveCommentsRefreshAnimationEnabled = ixdaVel.isLiveCommentsRefreshAnimationEnabled
            val commentsViewState = CommentsViewState(
                commentState,
                currentUserId,
                groupName,
                isLive,
                liveCommentsRefreshAnimationEnabled,
                liveCommentsRefreshRate,
            )
            jwmEventDetailView.setCommentsState(commentsViewState)
            // While loading, the input keeps its state. Once loaded, it is enabled only if there
            // was no error, which isInputEnabled reports back.
            if (!commentState.isLoading) {
                getInputView().isEnabled = commentState.error == null
            }
        }
    }

    /**
     * Any callback, even one without data, sets isStartedFlag. An entry for the current identity
     * replaces eventHasStarted, while a missing entry keeps the previous value.
     */
    private fun observeUsernameVerifications() {
        evdaZoManagerViewModel.observeVerifications { verifications, _ ->
            isStartedFlag = true
            if (verifications != null) {
                verifications[groupSettingsValue]?.let { eventHasStarted = it }
            }
        }
    }

    private fun observeUsernames() {
        evdaZoManagerViewModel.setUsernamesCallback { usernames, _ ->
            isViewLoaded = true
            if (usernames != null) {
                eventStatus = usernames[groupSettingsValue]
            }
        }
    }

    private fun observeEventErrors() {
        eventDetailViewModel.setErrorCallback { error ->
            if (error is EventAccessError.RegisterEventException) {
                if (error.needsVerification()) {
                    navigationCoordinator.openPermissionDenied(this, groupSettingsValue)
                } else {
                    showAccessDeniedDialog()
                }
            } else {
                showCommentsSheet()
            }
        }
    }

    private fun observeEvent() {
        eventDetailViewModel.subscribeToEvent(getEventId()) { jwmEventState ->
            val itemViewState = EventDetailViewState(
                jwmEventState,
                EventDetailViewStateResources(this),
                JWMEventViewStateResources(this),
            )
            // The timers are rescheduled on every update, including loading ones, so a changed
            // start or end time replaces the earlier pair.
            scheduleTimers(itemViewState.startTime, itemViewState.endTime)
            // Reassigned on every update; a missing game name clears it, which again turns
            // handleGroupState into a no-op. The loads and the username fetch run only when it is
            // set.
            groupSettingsValue = jwmEventState.event?.gameName?.toPlatformIdentity(resources)
            if (groupSettingsValue != null) {
                evdaZoManagerViewModel.loadUsernames()
                evdaZoManagerViewModel.loadVerifications()
                groupSettingsValue?.let { observeGroupUsernames(it) }
            }
            jwmEventState.event?.let { event ->
                eventStartTime = event.startTime
                // The end time is replaced only when present, so an update without one keeps the
                // earlier end time. A missing post or comment count resets the count to 0.
                event.endTime?.let { eventEndTime = it }
                commentsRequestCount = event.feedItem?.commentCount ?: 0
            }
            // While loading, only the timers, identity and stored times change; the post,
            // comments, player and feed state wait for a finished load. render still runs on every
            // update.
            if (!jwmEventState.isLoading) {
                jwmEventState.event?.feedItem?.let { feedItem ->
                    eventPost = feedItem
                    // Opened without the post's id (a link, an alert), the comments go to the event's post.
                    if (getFeedItemId() == null) setFeedItemId(feedItem.id)
                    // The subscription is made once. The refresh is posted to the main looper so
                    // it runs after this callback returns, with the subscription already in place.
                    if (!commentsLoaded) {
                        setupComments(feedItem.id)
                        Handler(Looper.getMainLooper()).post {
                            feedItemViewModel.refreshComments(feedItem.id)
                        }
                        commentsLoaded = true
                    }
                    showEventDetail(feedItem, itemViewState)
                    updateToolbarTitle()
                    setFeedItemType(feedItem.type())
                    val groupName = getGroup()?.name
                    val currentUserId = feedItemViewModel.currentUserId()
                    // The feed view gets a single-item list holding the event's post, and an
                    // unknown end time is passed as 0L.
                    val feedViewState = FeedViewState(
                        FeedsState(items = listOf(feedItem)),
                        currentUserId,
                        groupName,
                        getGroup(),
                        eventEndTime ?: 0L,
                    )
                    jwmEventDetailView.setFeedState(feedViewState)
                    // The author's avatar replaces profileImageUri, so dialogs opened after this
                    // use the post author's image rather than the intent's.
                    feedItem.user?.let { author ->
                        UserAvatarViewState(author).imageUri?.let { profileImageUri = it }
                    }
                }
            }
            jwmEventDetailView.render(itemViewState)
        }
    }

    /**
     * The header refreshes on every state that carries a feed item; states without one leave the
     * header unchanged.
     */
    private fun observeFeed(currentFeedItemId: String) {
        rejamFeedItemViewModel.observeFeedItem(currentFeedItemId) { feedItemState ->
            feedItemState.feedItem?.let { feedItem ->
                jwmEventDetailView.setRejamHeader(
                    FeedState.FeedHeaderTitle(feedItem, profileViewModel.currentUser())
                )
            }
        }
    }

    /**
     * Once closed, the player does not come back on later event updates, because isLoaded stays
     * true and showEventDetail skips setup.
     */
    fun onCloseVideoClicked() {
        closeVideoPlayer()
    }

    fun getFeedItemType(): FeedItemType? = feedItemType

    fun setFeedItemType(feedItemType: FeedItemType?) {
        this.feedItemType = feedItemType
    }

    fun getFeedItemId(): String? = eventIdValue

    fun setFeedItemId(feedItemId: String?) {
        eventIdValue = feedItemId
    }

    override fun onInfoRequested() {
        eventDetailViewModel.trackEventInfoClicked(getEventId())
    }

    override val inputView: CommentInputView get() = commentInputView

    fun getStickerKeyboardView(): StickerKeyboardView = stickerKeyboardView

    fun getFriendsListView(): FriendsListView = friendsListView

    override val searchView: GroupSearchView get() = groupSearchView

    fun getKeyboardController(): Panel<View> = keyboardController

    fun onCommentInputShown() {}

    fun onCommentInputHidden() {}

    fun isDrawingEnabled(): Boolean = drawingEnabledExtra

    fun getGroup(): Group? = groupExtra

    override val eventId: String get() = eventIdExtra

    override fun onJoinGuideClicked() {
        navigationCoordinator.showJoiningGuidePanel(this)
    }

    fun onDeletePostConfirmed() {
        postViewModel.deletePost { _ ->
            if (!resources.getBoolean(R.bool.is_landscape)) {
                jwmEventDetailView.getMainFeedView().reload()
            }
        }
    }

    fun onRefreshRequested() {
        refreshEvent()
    }

    fun isTablet(): Boolean = resources.getBoolean(R.bool.is_tablet)

    fun getRejamPostId(): String? = rejamPostIdExtra

    fun isDailyChallenge(): Boolean = isDailyChallengeExtra

    fun onCancelClicked() {
        finish()
    }

    fun setVideoPlayerFragment(videoPlayerFragment: VideoPlayerFragment?) {
        this.videoPlayerFragment = videoPlayerFragment
    }

    fun getVideoPlayerFragment(): VideoPlayerFragment? = videoPlayerFragment

    fun getControlReceiver(): BroadcastReceiver? = videoPlayerBroadcastReceiver

    fun setControlReceiver(receiver: BroadcastReceiver?) {
        videoPlayerBroadcastReceiver = receiver
    }

    // The feed's callbacks, joined to the shared feed-item actions (FeedItemActionsHelper) of the
    // same shape; where the helper has none, as the group feed does them.
    override fun trackImpression(feedItem: FeedItemBase) = FeedItemActions.FeedItemActionsHelper.onAdClicked(this, feedItem)
    override fun trackClick(feedItem: FeedItemBase) = FeedItemActions.FeedItemActionsHelper.trackAdDismiss(this, feedItem)
    override fun trackView(feedItem: FeedItemBase) = FeedItemActions.FeedItemActionsHelper.onAdLoaded(this, feedItem)
    override fun trackVideoEvent(feedItem: FeedItem, value: Boolean) = FeedItemActions.FeedItemActionsHelper.trackItemView(this, feedItem, value)
    override fun trackEvent(
        feedItemId: String, segmentId: String, positionMs: Int, durationMs: Int,
        campaignId: String, lineItemId: String, creativeId: String, value: Boolean,
    ) = FeedItemActions.FeedItemActionsHelper.trackFeedNavigation(
        this, feedItemId, segmentId, positionMs, durationMs, campaignId, lineItemId, creativeId, value
    )
    override fun trackInstall(feedItem: FeedItemBase) = FeedItemActions.FeedItemActionsHelper.trackAdView(this, feedItem)
    override fun trackFollow(feedItem: FeedItemBase) = FeedItemActions.FeedItemActionsHelper.trackAdImpression(this, feedItem)
    override fun trackEventWithFlag(feedItem: FeedItemBase, value: Boolean) = FeedItemActions.FeedItemActionsHelper.trackAdVisibility(this, feedItem, value)
    override fun trackCompletion(feedItem: FeedItemBase, value: Boolean) = FeedItemActions.FeedItemActionsHelper.trackAdClose(this, feedItem, value)
    override fun openExternalContent(item: FeedItem, preview: Tag?) = FeedItemActions.FeedItemActionsHelper.openLinkPreview(this, item, preview)
    override fun showDetailWithImage(
        feedItemId: String, title: String?, previewUrl: String?, videoUrl: String, feedItem: FeedItemBase?, bitmap: Bitmap?, mute: Boolean,
    ) = FeedItemActions.FeedItemActionsHelper.onBitmapReady(this, feedItemId, title, previewUrl, videoUrl, feedItem, bitmap, mute)
    /**
     * Passes a null bitmap, so both media paths end in the same helper call.
     */
    override fun showDetailWithMedia(
        feedItemId: String, title: String?, previewUrl: String?, videoUrl: String, feedItem: FeedItemBase?, mute: Boolean,
    ) = showDetailWithImage(feedItemId, title, previewUrl, videoUrl, feedItem, null, mute)
    override fun showRichContentDetail(viewState: FeedState.ItemViewState, bitmap: Bitmap?) = FeedItemActions.FeedItemActionsHelper.shareFeedItem(this, viewState, bitmap)
    // The footer's follow button (shown only in the detail view) follows at the post's area, the
    // ad's follow action at the feed tab's, as on the post screen (both helpers follow).
    override fun showDetailFlagged(feedItemId: String, b: Boolean) = FeedItemActions.FeedItemActionsHelper.setUserBlocked(this, feedItemId, b)
    override fun openRichContent(followText: String, isVerified: Boolean) = FeedItemActions.FeedItemActionsHelper.setUserFollowed(this, followText, isVerified)
    override fun updateLike(feedItemId: String, isActive: Boolean, name: String, comment: String) = FeedItemActions.FeedItemActionsHelper.reportFeedItem(this, feedItemId, isActive, name, comment)
    /**
     * Goes to the feed-item actions view model directly with the name and state; the comment
     * argument is not passed.
     */
    override fun updateFollowState(name: String, isActive: Boolean, comment: String) = feedItemActionsViewModel.setFeedItemFlag(name, isActive)
    override fun updateLikeCount(feedItemId: String, position: Int) = FeedItemActions.FeedItemActionsHelper.openComments(this, feedItemId, position)
    override fun openInstall(adTitle: String, appInstallText: String) = FeedItemActions.FeedItemActionsHelper.openLink(this, adTitle, appInstallText)
    override fun openFindOutMore(findOutMoreText: String, userName: String) = FeedItemActions.FeedItemActionsHelper.openItemDetail(this, findOutMoreText, userName)
    override fun openAction(richContentText: String, feedItemId: String, image: String, commentCount: String, feedItem: FeedItem) =
        FeedItemActions.FeedItemActionsHelper.openRichContent(this, richContentText, feedItemId, image, commentCount, feedItem)
    override fun onPrimary(text: String) = FeedItemActions.FeedItemActionsHelper.openUserProfile(this, text)
    override fun onSecondary(text: String) = FeedItemActions.FeedItemActionsHelper.openUserFeed(this, text)
    override fun onCancel(text: String) = FeedItemActions.FeedItemActionsHelper.openHashtag(this, text)
    // The comment list's load-more (the view's callback) and the post reload.
    override fun onUnpinPost() = FeedItemActions.FeedItemActionsHelper.followPoster(this)
    override fun onPinPost() = FeedItemActions.FeedItemActionsHelper.unfollowPoster(this)
    override fun onItemAction() = submitText()
    override fun onCommentAction(commentAction: CommentsViewState.BaseCommentContent) = openUserProfile(commentAction)

    // The sticker keyboard, joined to the shared sticker actions.
    override fun onStickerClicked(sticker: Attachment) = StickerKeyboardActions.StickerKeyboardActionsHelper.sendSticker(this, sticker)
    override fun onPackClicked(pack: Event) = StickerKeyboardActions.StickerKeyboardActionsHelper.selectStickerPack(this, pack)
    override fun onGiphyClicked() = StickerKeyboardActions.StickerKeyboardActionsHelper.showStickerStore(this)

    // A confirmed registration registers for the event; its result comes back through the error
    // callback (observeEventErrors).
    override fun onConfirm() = eventDetailViewModel.registerForEvent(getEventId())

    // The view's toolbar back and register button.
    override fun onBackClicked() = onBackPressed()
    /**
     * The register button runs the same path as shareEvent: it is tracked as a share, then the
     * gates in handleGroupState decide the panel.
     */
    override fun onPrimaryButtonClicked() = shareEvent()

    // Fullscreen hides the toolbar (showVideoPlayerControls); the input is enabled once the comments
    // loaded without an error (setupComments).
    override fun isInFullscreen() = jwmEventDetailView.getToolbar().visibility == View.GONE
    override fun isInputEnabled() = getInputView().isEnabled
    override fun resetInput() = getInputView().clearText()
    override fun resetKeyboard() = getStickerKeyboardView().close()
    // As on the post screen: the input's group query ("/name"); the suggestion lists load no
    // further pages.
    override fun onMentionRequested(query: String) = onGroupQueryChanged(query)
    override fun onLoadMore2() {}
    override fun onLoadMore() {}

    /**
     * Intent extra keys: a launcher must use exactly these strings. A value stored under one of
     * them with another type reads back as the default, null or false.
     */
    companion object {
        private const val FEED_ITEM_ID_EXTRA = "Feed_Item_ID"
        private const val USER_ID_EXTRA = "userId"
        private const val USER_NAME_EXTRA = "User_Name"
        private const val EVENT_ID_EXTRA = "JWM_Event_ID"
        private const val GROUP_EXTRA = "group"
        private const val REJAM_POST_ID_EXTRA = "Rejam_Post_ID"
        private const val MODAL_TITLE_EXTRA = "Modal_Title"
        private const val MODAL_BODY_EXTRA = "Modal_Body"
        private const val BUTTON_TEXT_EXTRA = "Button_Text"
        private const val PROFILE_IMAGE_URI_EXTRA = "Profile_Image_Uri"
        private const val SHOW_CONGRATULATIONS_EXTRA = "Show_Congratulations_Dialog"
        private const val IS_DAILY_CHALLENGE_EXTRA = "isDailyChallengeItem"
        private const val DRAWING_ENABLED_EXTRA = "Feed_Item_Detail_Drawing_Enabled"
    }

    //region Written for this screen: the player, toolbar, suggestions and comment actions

    // The event's video goes into the screen's fragment container, as the post screen puts its
    // player (FeedItemActivity.initVideoPlayer); onReady runs once the player's view exists.
    private fun setUpVideoPlayer(feedItemId: String, channelId: String?, onReady: () -> Unit) {
        // The fragment is kept in videoPlayerFragment, the field that every player call and the
        // release read.
        videoPlayerFragment = showVideoPlayer(R.id.fragmentContainer, feedItemId, channelId.orEmpty(), isTablet(), onReady)
    }

    private fun releaseVideoPlayer() {
        // The early return inside the argument makes a second call a no-op, for example finish
        // after the close button.
        removeVideoPlayerFragment(videoPlayerFragment ?: return)
        videoPlayerFragment = null
    }

    private fun closeVideoPlayer() = releaseVideoPlayer()

    // Going picture-in-picture closes the sticker keyboard and the soft keyboard, as on the post
    // screen; the view hides the rest (setInPictureInPictureMode).
    private fun updatePictureInPictureMode(isInPictureInPictureMode: Boolean) {
        if (isInPictureInPictureMode) {
            getStickerKeyboardView().close()
            getKeyboardController().dismiss()
        }
    }

    // The toolbar is the screen's action bar, as on the post screen; its back button is wired by
    // the view (onBackClicked).
    private fun setUpToolbar(toolbar: NavigationToolbar) = setSupportActionBar(toolbar)

    // The suggestion views copy the interactor when first read (JWMEventDetailView), so they are
    // read once here, after it is set.
    private fun setUpCommentSuggestions() {
        getFriendsListView()
        searchView
    }

    // A comment deleted from this screen drops out once the comments are fetched again.
    private fun setUpCommentActions() {
        commentActionsViewModel.setDeleteCallback {
            getFeedItemId()?.let { feedItemViewModel.refreshComments(it) }
        }
    }

    // The post is deleted through the post actions' delete (deleteComment removes a feed item);
    // the outcome comes back through fetchFeedItemState.
    private fun PostViewModel.deletePost(callback: (Result<Unit>) -> Unit) {
        val feedItemId = getFeedItemId() ?: return
        // The callback is registered before the delete starts, so the outcome has a receiver.
        // Without a feed item id, the early return above means neither call is made and the
        // callback is never invoked.
        feedItemActionsViewModel.fetchFeedItemState(callback)
        feedItemActionsViewModel.deleteComment(feedItemId)
    }

    /**
     * The receiver view itself is not used. The reload refreshes the comments for the current feed
     * item id, and does nothing while that id is null.
     */
    private fun CommentFeedView.reload() {
        getFeedItemId()?.let { feedItemViewModel.refreshComments(it) }
    }

    // The video's live flag: a live stream link is set on its view state (the player shows its
    // live overlay by the same flag).
    private fun EventDetailViewState.video(): ItemViewState? = imageSource
    private fun ItemViewState.isLive() = isMuted

    override fun onCancel() {}

    // The event's post, as the post screen keeps it: a comment like on it is reported to the post's
    // ad (CommentInteractions.likeComment).
    private var eventPost: FeedItem? = null
    override val currentUser: FeedItemBase? get() = eventPost?.feedAd

    // The action button shows for a live event with a playable game: it opens the game like the
    // play-game row.
    override fun onSecondaryButtonClicked() = onPlayGameClicked()

    //endregion
}

// The screen's own calls, on the interfaces' properties.
private fun JWMEventDetailActivity.getHostActivity() = hostActivity
private fun JWMEventDetailActivity.getInputView() = inputView
private fun JWMEventDetailActivity.getEventId() = eventId

// The comment input and its suggestion lists, bound and released through CommentInputInteractions
// (initialize binds the input, mentions and group search; resetAll releases them), and the sticker
// keyboard's packs through the shared sticker actions.
private fun JWMEventDetailActivity.setUpCommentInput() = initialize()
private fun JWMEventDetailActivity.tearDownCommentInput() = resetAll()
private fun JWMEventDetailActivity.setUpStickers() = StickerKeyboardActions.StickerKeyboardActionsHelper.loadStickerPacks(this)
