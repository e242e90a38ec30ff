/*
 * Declares the app's navigation surface as one interface, so screens reach other screens, dialogs,
 * tabs and web pages without depending on how each is built. Methods named open or show take a
 * Context or Activity, sometimes nullable, plus whatever ids or models the destination needs, and
 * return nothing. Methods named register return an ActivityResultLauncher typed on the input it is
 * launched with, and report back through the callback passed at registration.
 */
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
import app.contracts.DaldeLioSuccessInput
import app.contracts.SearchFriendsRequest
import app.state2.FeedsStateId
import enums.PlatformIdentity

/**
 * Default parameter values declared here carry over to implementations, which in Kotlin can't
 * redeclare them, so callers going through this interface always get these defaults.
 */
interface AppNavigator {
    fun openFindFriends(context: Context)

    fun openPrivacyPolicy(context: Context)

    fun openChatInput(context: Context, groupId: String)

    fun openJellyShake(context: Context)

    fun openCreateUsername(context: Context)

    fun openSeeAllGallery(context: Context, section: GallerySection)

    fun showLinkAccountsPanel(context: AppCompatActivity, gameName: String)

    fun openEvdaZoRegisterDialog(
        context: AppCompatActivity,
        eventId: String,
        userId: String,
        feedItemId: String,
        username: String?,
        hostProfileImage: String?,
        cannedComments: ArrayList<String>?,
        rejamCount: Int?
    )

    fun openMainTabs(context: Context)

    fun openResendPostEmailPermissions(context: Context)

    fun openProfileActions(context: Context, user: User2)

    /**
     * The tab methods need an AppCompatActivity rather than a plain Context, with a containerId
     * passed alongside; showHomeTab, showDiscoverTab, showProfileTab and showGroupNavigationTab
     * share this pair.
     */
    fun showEventsTab(context: AppCompatActivity, containerId: Int)

    fun openOfficialGroups(context: Context)

    fun openUpdateBio(context: Context)

    fun openCreatePassword(context: Context, username: String)

    /**
     * Both feedItemId and bitmap are nullable, so a post can be requested with neither;
     * openCreateFeedPostForResult takes only an Activity.
     */
    fun openCreateFeedPost(context: Context, feedItemId: String?, bitmap: Bitmap?)

    fun openCreateFeedPostForResult(context: Activity)

    fun openSafety(context: Context)

    fun openCommunityGuide(context: Context)

    fun openParentsPage(context: Context)

    fun openCreateCoverImage(context: Context)

    fun openProfile(context: Context, userId: String)

    /**
     * Only feedItemId and imageData are required; the pinned-post flags default to false, and the
     * state id, group owner and post URLs default to null.
     */
    fun showFeedItemActions(
        context: Context,
        feedItemId: String,
        imageData: String,
        feedStateId: FeedsStateId? = null,
        groupOwnerUserId: String? = null,
        isPinnedPost: Boolean = false,
        groupContainsPinnedPost: Boolean = false,
        feedItemPostUrl: Array<String>? = null
    )

    fun openParentEmail(context: Context)

    fun showCommentActions(context: Context, feedItemId: String, commentId: String)

    fun openStickerStore(context: Context)

    fun openCreateGroupCover(activity: Activity, groupId: String, isUpdateGroupImage: Boolean)

    fun showConfirmRegistrationPanel(
        context: AppCompatActivity,
        gameType: String?,
        daldeLio: String?
    )

    fun showProfileTab(context: AppCompatActivity, containerId: Int)

    fun showPushNotificationPrimer(context: FragmentActivity, onResult: (Boolean) -> Unit)

    /**
     * rejamPostId and group have no defaults and must be passed, even as null, while the three
     * flags default to false.
     */
    fun openFeedItem(
        context: Context,
        feedItemId: String,
        rejamPostId: String?,
        group: Group?,
        isReplyKeyboardVisible: Boolean = false,
        isDrawingEnabled: Boolean = false,
        isDailyChallengeItem: Boolean = false
    )

    /**
     * Group and groupId are both nullable; unlike openGroupNavigationById and
     * openGroupNavigationForGroup, this needs an AppCompatActivity and a containerId.
     */
    fun showGroupNavigationTab(
        context: AppCompatActivity,
        group: Group?,
        groupId: String?,
        isNewlyCreated: Boolean,
        containerId: Int
    )

    fun openInitialLoadFailedDialog(context: Context)

    fun openGroups(context: Context)

    /**
     * The launcher is started with a SearchFriendsRequest, and the callback's User2 is nullable,
     * so handlers must cope with no user coming back; registerSearchFriendsForFragment offers the
     * same for a Fragment owner.
     */
    fun registerSearchFriends(
        activity: AppCompatActivity,
        callback: (User2?) -> Unit
    ) : ActivityResultLauncher<SearchFriendsRequest>

    fun showDiscoverTab(context: AppCompatActivity, containerId: Int)

    fun openSignIn(context: Context)

    fun openCreateComment(
        context: Context,
        feedItemId: String,
        hideGallery: Boolean,
        bitmap: Bitmap?
    )

    fun openAlerts(context: Context, alertId: String?)

    /**
     * Only eventId is required; the Context itself is nullable, and every other field, including
     * the dialog texts and profileImageUri, defaults to null or false.
     */
    fun showJWMEventDetailScreen(
        context: Context?,
        eventId: String,
        userId: String? = null,
        feedItemId: String? = null,
        rejamPostId: String? = null,
        username: String? = null,
        showCongratulationsDialog: Boolean = false,
        modalTitle: String? = null,
        modalBody: String? = null,
        buttonText: String? = null,
        profileImageUri: Uri? = null
    )

    fun openCreateProfileImage(activity: Activity)

    fun openAutoGenUserDialog(context: Context)

    fun openUpdatePassword(context: Context)

    fun restartToMainTabs(context: Context)

    fun openSunset(context: Context)

    fun showHomeTab(context: AppCompatActivity, containerId: Int)

    fun openStoreUrl(context: Context, storeUrl: String?)

    fun showGroupOptions(context: AppCompatActivity, groupId: String)

    fun openFaq(context: Context)

    fun openCommunity(context: Context, partialTag: String)

    fun openUserProfile(context: Context, user: User2)

    fun openRejamInput(context: Context, feedItemId: String, community: String?, rejamCount: Int)

    fun openLevelDetails(context: Context, userId: String)

    fun openGroupCreatedDialog(context: Context, group: Group)

    fun openTermsOfService(context: Context)

    fun openFollowers(context: Context, user: User2)

    fun showTextLinkUrl(context: Context, url: String, onCancel: (() -> Unit)? = null)

    fun openAchievements(context: Context, group: Group)

    fun openDeleteAccountDialog(context: Context, userId: String)

    fun openExternalUrl(context: Context, url: String)

    fun showQuavoLinScreen(context: Context, shouldLaunchNewTask: Boolean = false, cannotDismiss: Boolean = false)

    fun openUpdateAvatar(context: Context)

    fun openFollowing(context: Context, user: User2)

    fun openSettings(context: Context)

    fun showJoiningGuidePanel(context: AppCompatActivity)

    fun openUpdateEmail(context: Context)

    fun openJWMParentEmail(activity: Activity?, userId: String?, gameType: String?)

    fun openForgotPassword(context: Context)

    fun openInitialJoinGroups(context: Context)

    /**
     * Context and platform are both nullable, unlike most open methods here, so callers may pass
     * null for either.
     */
    fun openPermissionDenied(context: Context?, platform: PlatformIdentity?)

    fun openRichContent(context: Context, url: String, feedItem: FeedItem)

    fun openTrendingGroups(context: Context)

    fun openUpdateUsername(context: Context)

    fun openInitial(context: Context)

    fun registerSearchFriendsForFragment(
        fragment: Fragment,
        callback: (User2?) -> Unit
    ) : ActivityResultLauncher<SearchFriendsRequest>

    fun openRejamCooldownDialog(context: Context)

    fun openLeaveGroup(context: Context, groupId: String)

    fun openCreateGifInGroup(context: Context, groupId: String)

    fun openCreateDrawingInGroup(context: Context, groupId: String)

    fun openGroupNavigationById(context: Context, groupId: String, newlyCreated: Boolean)

    fun openWebPage(context: Context, url: String, title: String? = null)

    /**
     * Launched with EmailSubmitArgs, and the result comes back as a Boolean;
     * registerDaldeLioSettings and registerDaldeLioSuccess follow the same shape with their own
     * input types.
     */
    fun registerParentEmail(
        parentActivity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) : ActivityResultLauncher<EmailSubmitArgs>

    fun openGroupNavigationForGroup(context: Context, group: Group, newlyCreated: Boolean)

    /**
     * Launched with Unit, so it is started without input and the outcome arrives only through
     * success; registerGuardianNoticeForFragment is the Fragment-owned counterpart.
     */
    fun registerGuardianNotice(
        activity: AppCompatActivity,
        success: (Boolean) -> Unit
    ) : ActivityResultLauncher<Unit>

    fun registerGuardianNoticeForFragment(
        fragment: Fragment,
        success: (Boolean) -> Unit
    ) : ActivityResultLauncher<Unit>

    /**
     * Unlike the notice launchers, this one takes a String when launched.
     */
    fun registerGuardianConfirmation(
        activity: AppCompatActivity,
        success: (Boolean) -> Unit
    ) : ActivityResultLauncher<String>

    /**
     * The callback receives a Boolean together with a String in a single call.
     */
    fun registerImagePostEmailCapture(
        activity: AppCompatActivity,
        callback: (Boolean, String) -> Unit
    ) : ActivityResultLauncher<String>

    fun registerDaldeLioSettings(
        parentActivity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) : ActivityResultLauncher<DaldeLioSettingsInput>

    fun openDeviceSettings(context: Context)

    /**
     * The launcher input is a nullable String, while the callback receives a non-null String with
     * an optional Group.
     */
    fun registerCreationToolInput(
        activity: AppCompatActivity,
        callback: (String, Group?) -> Unit
    ) : ActivityResultLauncher<String?>

    fun openUploadImageInGroup(context: Context, groupId: String)

    fun registerDaldeLioSuccess(
        parentActivity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) : ActivityResultLauncher<DaldeLioSuccessInput>

    /**
     * Launched with a Long, but its callback takes no arguments, so no value comes back through
     * it.
     */
    fun registerGroupCreated(
        activity: AppCompatActivity,
        callback: () -> Unit
    ) : ActivityResultLauncher<Long>

    fun openCameraInGroup(context: Context, groupId: String)

    fun openStickerInGroup(context: Context, groupId: String)

    fun registerEula(
        activity: AppCompatActivity,
        callback: (Boolean) -> Unit
    ) : ActivityResultLauncher<Unit>
}
