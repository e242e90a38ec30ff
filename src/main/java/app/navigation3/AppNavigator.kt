package app.navigation3

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.alerts.model.FeedItem
import app.alerts.model.GallerySection
import app.alerts.model.Group
import app.alerts.model.User2
import app.contracts.EmailSubmitArgs
import app.contracts.DaldeLioSettingsInput
import app.contracts.NotificationSettingsArgs
import app.contracts.SearchFriendsRequest
import app.state2.FeedsStateId
import enums.PlatformIdentity

/**
 * Defaults declared on these members apply to every implementation, because Kotlin does not let an
 * override restate default argument values. Java callers must pass every argument.
 */
interface AppNavigator {
    fun openWelcome(context: Context)

    fun openInbox(context: Context)

    fun openChat(context: Context, conversationId: String)

    fun openGroup(context: Context, groupId: String)

    fun openMessages(context: Context)

    fun openProfile(context: Context, userId: String)

    fun openSearch(context: Context)

    fun openMediaViewer(context: Context, mediaUrl: String, isVideo: Boolean)

    fun openFeedItemEditor(context: Context, gallerySection: GallerySection)

    /**
     * title defaults to null, so callers may pass only the context and url.
     */
    fun showSimpleUrl(context: Context, url: String, title: String? = null)

    /**
     * The returned launcher's launch() takes NotificationSettingsArgs; the Boolean outcome is
     * passed to onResultReceived.
     */
    fun registerNotificationResultHandler(
        context: AppCompatActivity,
        onResultReceived: (Boolean) -> Unit
    ): ActivityResultLauncher<NotificationSettingsArgs>

    fun setupVideoPlayer(context: AppCompatActivity, activityId: String)

    /**
     * cannedComments is typed as ArrayList, not List, so callers must supply a mutable array list;
     * rejamCount is nullable.
     */
    fun showCommentsForDialog(
        context: AppCompatActivity,
        eventId: String,
        userId: String,
        feedItemId: String,
        username: String,
        hostProfileImage: String,
        cannedComments: ArrayList<String>,
        rejamCount: Int?
    )

    fun openGroups(context: Context)

    fun openAccount(context: Context)

    fun openEventDetails(context: Context, group: Group, isEditable: Boolean)

    fun openUserProfile(context: Context, user: User2)

    fun openSchedulerActivity(context: AppCompatActivity, from: Int)

    /**
     * Launched with Unit, so launch() needs no input; the outcome reaches the callback as a
     * Boolean.
     */
    fun registerPetTypeBottomSheetContract(
        context: AppCompatActivity,
        onResultReceived: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit>

    fun openSettingsScreen(context: Context)

    fun openNotifications(context: Context)

    fun openProfileEdit(context: Context, userId: String)

    fun shareImage(context: Context, text: String, image: Bitmap)

    fun openAudioDevicePicker(activity: Activity)

    /**
     * Registered from a Fragment rather than an activity; launch() takes Unit.
     */
    fun registerPermissionResultHandler(
        fragment: Fragment,
        onPermissionResult: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit>

    fun openWallet(context: Context)

    fun openTimeline(context: Context)

    fun openCalendar(context: Context)

    /**
     * launch() takes a String; the callback gets only the Boolean outcome.
     */
    fun registerLocationPermission(
        context: AppCompatActivity,
        onPermissionResult: (Boolean) -> Unit
    ): ActivityResultLauncher<String>

    fun openPrivacy(context: Context)

    fun openScheduler(context: Context, groupId: String)

    /**
     * Only feedItemId and imageData are required; both pinned-post flags default to false and the
     * remaining arguments to null.
     */
    fun showFeedItemActionsDialogActivity(
        context: Context,
        feedItemId: String,
        imageData: String,
        feedStateId: FeedsStateId? = null,
        groupOwnerUserId: String? = null,
        isPinnedPost: Boolean = false,
        groupContainsPinnedPost: Boolean = false,
        feedItemPostUrl: Array<String>? = null
    )

    fun openAbout(context: Context)

    fun openPollDetail(context: Context, pollId: String, initialText: String)

    /**
     * Unlike the other permission registrations, the callback receives a String along with the
     * Boolean outcome.
     */
    fun registerPermissionLauncher(
        context: AppCompatActivity,
        onPermissionResult: (Boolean, String) -> Unit
    ): ActivityResultLauncher<String>

    fun openTourActivity(context: Context)

    fun openWebView(activity: Activity, url: String, showLoading: Boolean)

    fun registerEventClickHandler(context: AppCompatActivity, eventId: String, eventData: String)

    fun openTrendsActivity(context: AppCompatActivity, achievementPostCount: Int)

    fun requestStoragePermission(activity: FragmentActivity, onPermissionResult: (Boolean) -> Unit)

    /**
     * The three flags default to false.
     */
    fun showFeedItemDetailActivity(
        context: Context,
        feedItemId: String,
        userId: String,
        group: Group,
        isOwner: Boolean = false,
        isVerified: Boolean = false,
        isReply: Boolean = false
    )

    /**
     * launch() takes EmailSubmitArgs and the result is reduced to a Boolean.
     */
    fun openCameraLauncher(
        context: AppCompatActivity,
        onResultReceived: (Boolean) -> Unit
    ): ActivityResultLauncher<EmailSubmitArgs>

    fun openEventEditor(
        context: AppCompatActivity,
        group: Group,
        feedItemId: String,
        isEditable: Boolean,
        topicIndex: Int
    )

    fun openDiscover(context: Context)

    fun openLive(context: Context)

    /**
     * The result arrives as a User2 rather than a Boolean; launch() takes SearchFriendsRequest.
     */
    fun registerGalleryResultContract(
        context: AppCompatActivity,
        onResultReceived: (User2) -> Unit
    ): ActivityResultLauncher<SearchFriendsRequest>

    fun openReportActivity(context: AppCompatActivity, position: Int)

    fun openPosts(context: Context)

    fun shareUsernameWithPreviewImage(context: Context, username: String, includeImage: Boolean, previewImage: Bitmap)

    fun showAlertsActivity(context: Context, userAvatar: String? = null)

    fun openSubscriptionTimeline(context: Context)

    /**
     * Only context and eventId are required; every other argument is nullable with a null default,
     * except isLive, which defaults to false.
     */
    fun showJWMEventDetailScreen(
        context: Context,
        eventId: String,
        userId: String? = null,
        feedItemId: String? = null,
        username: String? = null,
        hostProfileImage: String? = null,
        isLive: Boolean = false,
        eventTitle: String? = null,
        eventImage: String? = null,
        source: String? = null,
        deepLinkUri: Uri? = null
    )

    fun closeActivity(activity: Activity)

    fun openSubscriptions(context: Context)

    fun openMap(context: Context)

    fun openMessageStore(context: Context)

    /**
     * The callback receives a String and a Group, not a success flag.
     */
    fun registerMediaPermissionHandler(
        context: AppCompatActivity,
        onMediaHandled: (String, Group) -> Unit
    ): ActivityResultLauncher<String>

    fun openThreadOverview(context: Context)

    fun openGalleryPickerActivity(context: AppCompatActivity, position: Int)

    fun openHashtag(context: Context, hashtag: String)

    fun openStaticLayoutActivity(context: AppCompatActivity, galleryId: String)

    fun openOnboarding(context: Context)

    fun openTermsPage(context: Context, url: String)

    fun openFollowerForMessagesView(context: Context, user: User2)

    fun openCommentThread(context: Context, postId: String, commentId: String, position: Int)

    fun openSchedulerCategory(context: Context, groupId: String)

    fun openAudioContext(context: Context, audioId: String)

    fun openEventDrafts(context: Context, group: Group)

    fun openScheduledPosts(context: Context)

    fun registerVideoPermission(
        context: AppCompatActivity,
        onPermissionResult: (Boolean) -> Unit
    ): ActivityResultLauncher<DaldeLioSettingsInput>

    /**
     * launch() takes a Long; onBackPressed takes no arguments.
     */
    fun registerBackHandler(
        context: AppCompatActivity,
        onBackPressed: () -> Unit
    ): ActivityResultLauncher<Long>

    fun openImageViewer(context: Context, imageUrl: String)

    fun openChatWithUser(context: Context, user: User2)

    /**
     * onContinueClicked defaults to null, so callers may omit it.
     */
    fun handleTextLinkUrl(context: Context, url: String, onContinueClicked: (() -> Unit)? = null)

    fun openEventSettings(context: Context, group: Group)

    fun openTagPage(context: Context, tagQuery: String)

    fun openFeedItemComments(context: Context, feedItemId: String)

    fun openPlaylist(context: Context, playlistId: String)

    /**
     * Both flags default to false.
     */
    fun showQuavoLinScreen(context: Context, isOnboarding: Boolean = false, openPrivacyPolicy: Boolean = false)

    fun openTrendsTab(context: Context)

    fun openUserDetails(context: Context, user: User2)

    fun openCamera(context: Context)

    fun openShareDialogFragment(activity: AppCompatActivity)

    fun openSidebarDrawer(context: Context)

    fun openIntentToLink(activity: Activity, url: String, content: String)

    fun closeFragment(context: Context)

    fun requestLocationPermission(context: Context)

    fun openFilterActivity(context: Context, platformIdentity: PlatformIdentity)

    fun openFeedItem(context: Context, feedItemId: String, feedItem: FeedItem)

    fun requestCameraPermission(context: Context)

    fun openAlbumsActivity(context: Context)

    fun openInfoActivity(context: Context)

    fun registerSocialMediaPermission(
        context: AppCompatActivity,
        onPermissionResult: (Boolean) -> Unit
    ): ActivityResultLauncher<Unit>

    /**
     * Same input and result types as registerGalleryResultContract, but registered from a
     * Fragment.
     */
    fun registerPaymentResultListener(
        fragment: Fragment,
        onPaymentResult: (User2) -> Unit
    ): ActivityResultLauncher<SearchFriendsRequest>

    fun openWallpaperActivity(context: Context)

    fun openLink(context: Context, link: String)
}
