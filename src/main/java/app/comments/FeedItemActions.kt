/*
 * Connects feed-view callbacks (pinning, events, external content, detail, likes and ads) to the
 * collaborators declared here. The work is done in FeedItemActionsHelper, whose functions receive
 * the implementer as self and read its properties on each call. Helpers that open a screen or
 * dialog first read hostActivity and do nothing when it is null. Tracking helpers pass their
 * arguments to likeController, follow and block changes go to followRepository, and comment work
 * goes to submitter.
 */
package app.comments

import android.app.Activity
import android.graphics.Bitmap
import app.alerts.model.FeedItem
import app.alerts.model.FeedItemBase
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.alerts.model.Tag
import app.dialog2.DialogViews
import app.dialog2.showDismissOnlyDialog
import app.dialog2.showTwoActionDialog
import app.events4.ValreLio
import groups.GroupSettings as FeedViewModel
import app.feed.item.FeedItemViewModel as FeedItemCommentsViewModel
import app.feed.item.FeedItemActions as FeedItemViewModel
import app.image.ImageUtils
import app.navigation3.AppNavigator
import app.profile.ProfileViewModel
import app.user.UserActions
import com.evnofen.common.features.feed.FeedView
import community.feed.FeedState
import feed.callback.FeedPinListener
import launcher.DialogLauncher

interface FeedItemActions : FeedPinListener, FeedView.EventingInteractor, FeedView.ExternalContentInteractor,
    FeedView.DetailInteractor, FeedView.LikeInteractor, FeedView.AdActionsInteractor {

    /**
     * Typed through the alias FeedItemViewModel, which is app.feed.item.FeedItemActions and not
     * this interface; the helpers use its isLoggedIn and likeFeedItem.
     */
    val interactions: FeedItemViewModel
    val navigator: AppNavigator
    val hostActivity: Activity?
    val likeController: ValreLio
    /**
     * This is groups.GroupSettings under the alias FeedViewModel; openUserFeed uses it to look up
     * a group by name.
     */
    val feedController: FeedViewModel
    /**
     * The current group; when it is null, reportFeedItem still records the like but sends no
     * contextual event.
     */
    val feedItem: Group?

    val followRepository: UserActions

    /**
     * This is app.feed.item.FeedItemViewModel under an alias; it loads comments and feed items and
     * sends contextual like events.
     */
    val submitter: FeedItemCommentsViewModel

    /**
     * Nullable. unfollowPoster prefers it over text2, and reportFeedItem passes it to likeFeedItem
     * as it is, null included.
     */
    val currentUserId: String?

    val text2: String?

    val userProfileRepository: ProfileViewModel

    /**
     * Called only from onBitmapReady, with a bitmap that may be null.
     */
    fun showPreviewImage(it: Bitmap?)

    object FeedItemActionsHelper {

        // Does nothing while text2 is null; otherwise calls loadMoreComments with text2 and false.
        fun followPoster(self: FeedItemActions) {
            self.text2?.let {
                self.submitter.loadMoreComments(it, false)
            }
        }

        // text2 must be non-null to act, but the loaded id is currentUserId when set. For example,
        // text2 "a" with currentUserId null loads "a", and with currentUserId "u" it loads "u".
        fun unfollowPoster(self: FeedItemActions) {
            self.text2?.let {
                self.submitter.loadFeedItem(self.currentUserId ?: it)
            }
        }

        fun trackAdView(self: FeedItemActions, ad: FeedItemBase) {
            // Each ad-tracking helper calls one likeController method whose name differs from its
            // own; here it is trackAdDetailOpened.
            self.likeController.trackAdDetailOpened(ad)
        }

        fun onAdLoaded(self: FeedItemActions, ad: FeedItemBase) {
        }

        fun openLinkPreview(self: FeedItemActions, feedItem: FeedItem, tag: Tag?) {
            self.hostActivity?.run {
                // A tag without a content URL opens nothing.
                tag?.contentUrl?.let {
                    self.navigator.openRichContent(this, it, feedItem)
                }
            }
        }

        fun trackAdImpression(self: FeedItemActions, ad: FeedItemBase) {
            // Calls trackAdClose on likeController.
            self.likeController.trackAdClose(ad)
        }

        fun onCommentPosted(self: FeedItemActions, feedItemId: String, isFromInput: Boolean, postingUserId: String) {
        }

        fun openComments(self: FeedItemActions, feedItemId: String, numberOfComments: Int) {
            self.hostActivity?.run {
                // Users still in the rejam cooldown see its dialog instead of the rejam input.
                if (!self.interactions.isLoggedIn()) {
                    self.navigator.openRejamCooldownDialog(this)
                } else {
                    self.navigator.openRejamInput(this, feedItemId, null, numberOfComments)
                }
            }
        }

        fun shareFeedItem(self: FeedItemActions, state: FeedState.ItemViewState, bitmap: Bitmap?) {
            self.hostActivity?.run {
                val findOutMoreUrl = state.defaultFindOutMore
                val findOutMoreId = state.feedStateId
                // A null bitmap becomes an empty string, so the navigator always gets a string for
                // the image.
                val imageData = bitmap?.let(ImageUtils::encodeBase64Jpeg) ?: ""
                self.navigator.showFeedItemActions(
                    this,
                    findOutMoreUrl,
                    imageData,
                    findOutMoreId,
                    feedItemPostUrl = state.itemKeys.toTypedArray(),
                )
            }
        }

        fun onBitmapReady(
            self: FeedItemActions,
            feedItemId: String,
            commentId: String?,
            postUserId: String?,
            postingUsername: String,
            base: FeedItemBase?,
            bitmap: Bitmap?,
            isCooler: Boolean,
        ) {
            // Only the bitmap is used; every other argument is ignored here.
            self.showPreviewImage(bitmap)
        }

        fun trackAdVisibility(self: FeedItemActions, ad: FeedItemBase, isFollowed: Boolean) {
            // Calls trackAdSkipped on likeController, passing the follow flag through.
            self.likeController.trackAdSkipped(ad, isFollowed)
        }

        fun openItemDetail(self: FeedItemActions, feedItemId: String, userName: String) {
            self.hostActivity?.let {
                // Opens the item by id alone; the other two navigation arguments are always null.
                self.navigator.openFeedItem(it, feedItemId, null, null)
            }
        }

        fun openRichContent(
            self: FeedItemActions,
            contentUrl: String,
            feedItemId: String,
            feedUserId: String,
            richContentId: String,
            item: FeedItem,
        ) {
            self.hostActivity?.let {
                // The event is recorded only when a host activity exists, and before navigation
                // starts. Without an activity, neither the event nor the navigation happens.
                self.likeController.trackRichContentEvent(feedItemId, feedUserId, richContentId, true)
                self.navigator.openRichContent(it, contentUrl, item)
            }
        }

        fun setUserFollowed(self: FeedItemActions, userId: String, isFollowed: Boolean) {
            // Same call as setUserBlocked, but tagged with FeedTabArea.
            self.followRepository.followUser(userId, isFollowed, GroupArea.FeedTabArea)
        }

        fun trackFeedNavigation(
            self: FeedItemActions,
            feedItemId: String,
            feedUserId: String,
            index: Int,
            direction: Int,
            panelPosition: String,
            navDirection: String,
            navSource: String,
            isLastAd: Boolean,
        ) {
            // Passes all eight arguments through unchanged and in the same order.
            self.likeController.trackPanelNavigation(
                feedItemId, feedUserId, index, direction, panelPosition, navDirection, navSource, isLastAd
            )
        }

        fun openLink(self: FeedItemActions, feedItemId: String, url: String) {
            self.hostActivity?.let { activity ->
                DialogLauncher.show(
                    DialogViews.showTwoActionDialog(activity, {
                        // The first dialog action opens the URL outside the app; the second
                        // action's body is empty.
                        self.navigator.openExternalUrl(activity, url)
                    }, {

                    })
                )
            }
        }

        fun trackAdClose(self: FeedItemActions, ad: FeedItemBase, b: Boolean) {
            // Calls trackAdMuted on likeController with the flag unchanged.
            self.likeController.trackAdMuted(ad, b)
        }

        fun openUserFeed(self: FeedItemActions, name: String) {
            self.hostActivity?.let { activity ->
                self.feedController.fetchGroup(name) {
                    it?.run {
                        self.navigator.openGroupNavigationForGroup(activity, this, false)
                    }
                }
            }
        }

        fun trackAdDismiss(self: FeedItemActions, ad: FeedItemBase) {
            // Calls trackAdTapped on likeController.
            self.likeController.trackAdTapped(ad)
        }

        fun onAdClicked(self: FeedItemActions, ad: FeedItemBase) {
        }

        fun trackItemView(self: FeedItemActions, item: FeedItem, b: Boolean) {
            // Records feedPostViewed for the item; the flag is not passed on.
            self.likeController.feedPostViewed(item)
        }

        fun openHashtag(self: FeedItemActions, hashTag: String) {
            self.hostActivity?.let { self.navigator.openCommunity(it, hashTag) }
        }

        fun reportFeedItem(self: FeedItemActions, feedItemId: String, isReported: Boolean, description: String, postingUserId: String) {
            // This runs every time, with isReported as the third argument, whether or not feedItem
            // is set.
            self.interactions.likeFeedItem(feedItemId, self.currentUserId, isReported)
            self.feedItem?.let {
                // The contextual event is sent only when a group is present and isReported is
                // false; it carries the group's id, name and joinedAt.
                if (!isReported) {
                    self.submitter.sendContextualLikeEvent(
                        description,
                        postingUserId,
                        feedItemId,
                        it.id,
                        it.name,
                        groupJoinedAt = it.joinedAt
                    )
                }
            }
        }

        fun setUserBlocked(self: FeedItemActions, userId: String, blocked: Boolean) {
            // Uses followUser with blocked as the follow flag, tagged with FeedItemArea.
            self.followRepository.followUser(userId, blocked, GroupArea.FeedItemArea)
        }

        fun openUserProfile(self: FeedItemActions, username: String) {
            self.hostActivity?.let { activity ->
                self.userProfileRepository.getUser(username) { user ->
                    if (user != null) {
                        self.navigator.openProfile(activity, user.id)
                    } else {
                        DialogLauncher.show(DialogViews.showDismissOnlyDialog(activity))
                    }
                }
            }
        }
    }

}
