package gallery.sections

import android.app.Activity
import app.alerts.model.Event
import app.alerts.model.FeedItem
import app.alerts.model.GallerySection
import app.alerts.model.Group
import app.alerts.model.GroupArea
import app.alerts.model.Poll
import app.alerts.model.TagItem
import app.alerts.model.User2
import app.dialog2.DialogViews
import app.dialog2.showInfoDialog as showDefaultDialog
import app.dialog2.showTitledOkDialog
import app.events4.ValreLio
import app.feed4.FeedItemType
import app.navigation3.AppNavigator
import app.user.UserActions
import groups.GroupPostComposer
import groups.GroupScreenView
import launcher.DialogLauncher

// The section models carry these under other names: the rejam id, the tag's text, the poll's host.
private val FeedItem.subtitle: String? get() = rejamId
private val TagItem.tagId: String get() = tag
private val Poll.channel: User2 get() = user

/**
 * Dependencies read by the Navigation helpers; helpers that read activity do nothing when it is
 * null.
 */
interface SectionActions: CarouselInteractor {

    val activity: Activity?
    val router: AppNavigator
    val eventTracker: ValreLio
    /**
     * Used by dispatchToHandler to pass data through unchanged.
     */
    fun handleEvent(event: Any) = Navigation.dispatchClick(this, event)
    val authState: GroupPostComposer
    val accessController: GroupScreenView
    val followManager: UserActions

    // The carousels' callbacks, each handed to the Navigation helper that does its job.
    override fun onItemSelected(data: Any?, user: User2?, feedType: FeedItemType, selected: Boolean) {
        data?.let { Navigation.dispatchTyped(this, it, user, feedType, selected) }
    }
    override fun onItemInfo(data: Any?) { data?.let { Navigation.dispatchBasic(this, it) } }
    override fun onItemAction(feedItemText: String) = Navigation.openProfileById(this, feedItemText)
    override fun onItemClicked(data: Any?) { data?.let { Navigation.dispatchClick(this, it) } }
    override fun onItemAccessoryClicked(data: Any, selected: Boolean) = Navigation.dispatchLocked(this, data, selected)
    override fun onResult(result: Any?) = Navigation.openGallerySection(this, result)

    object Navigation {
        // Dispatches a click on a gallery section item (poll, group, feed item, user, tag item).
        fun dispatchClick(actions: SectionActions, item: Any) {
            // Unlisted item types are ignored. Unlike dispatchBasic, a TagItem is handled here.
            when (item) {
                is Poll -> openChannelCard(actions, item)
                is Group -> openDetails(actions, item)
                is FeedItem -> openEvent(actions, item)
                is User2 -> openProfile(actions, item)
                is TagItem -> openPlaylist(actions, item)
                else -> { }
            }
        }

        // Dispatch for FeedItem + User2 + typed FeedItemType combined dispatcher.
        fun dispatchTyped(actions: SectionActions, data: Any, user: User2?, type: FeedItemType, follow: Boolean) =
            dispatchItem(actions, data, user, type, follow)

        // Opens the screen for a poll, group, feed item or user.
        fun dispatchBasic(actions: SectionActions, data: Any) = dispatchSimple(actions, data)

        // Forwards the data to handleEvent.
        fun dispatchToHandler(actions: SectionActions, data: Any) = actions.handleEvent(data)

        // Selects a group or follows/unfollows a user.
        fun dispatchLocked(actions: SectionActions, data: Any, follow: Boolean) {
            // Other types are ignored; follow is passed through unchanged.
            when (data) {
                is Group -> openLockedItem(actions, data, follow)
                is User2 -> toggleFollow(actions, data, follow)
                else -> { }
            }
        }

        // Helper: open gallery-section editor for a GallerySection.
        fun openGallerySection(actions: SectionActions, item: Any?) {
            val a = actions.activity ?: return
            // item must be a non-null GallerySection or the cast throws.
            actions.router.openSeeAllGallery(a, item as GallerySection)
        }

        // Helper: open group's details screen.
        private fun openDetails(actions: SectionActions, group: Group) {
            val a = actions.activity ?: return
            actions.router.openGroupNavigationForGroup(a, group, false)
        }

        // Helper: navigate to a profile by ID string.
        fun openProfileById(actions: SectionActions, profileId: String) {
            val a = actions.activity ?: return
            actions.router.openProfile(a, profileId)
        }

        // Helper: tracks and opens the item's event when it has one, else opens the item's detail screen.
        private fun openEvent(actions: SectionActions, feedItem: FeedItem) {
            val a = actions.activity ?: return
            // With an eventId, the ad-seen event is tracked under DiscoverArea before the event
            // screen opens.
            feedItem.eventId?.let { id ->
                actions.eventTracker.trackAdSeen(id, GroupArea.DiscoverArea)
                actions.router.showJWMEventDetailScreen(a, id, null, feedItem.id, feedItem.subtitle, null, false,
                    null, null, null, null)
            } ?: actions.router.openFeedItem(a, feedItem.id, feedItem.subtitle, null, false)
        }

        private fun openVideo(actions: SectionActions, feedItem: FeedItem) {
            val a = actions.activity ?: return
            // Always the item detail screen, even when the item has an eventId.
            actions.router.openFeedItem(a, feedItem.id, feedItem.subtitle, null, isDrawingEnabled = false)
        }

        private fun openChallenge(actions: SectionActions, feedItem: FeedItem) {
            val a = actions.activity ?: return
            // Unlike videos, challenges open with participation and chat enabled.
            actions.router.openFeedItem(a, feedItem.id, feedItem.subtitle, null, isDrawingEnabled = true, isReplyKeyboardVisible = true)
        }

        private fun openGame(actions: SectionActions, feedItem: FeedItem) {
            val a = actions.activity ?: return
            // Without rich content or its url nothing opens.
            feedItem.richContent?.contentUrl?.let { actions.router.openRichContent(a, it, feedItem) }
        }

        // Helper: opens the screen for a tag item.
        private fun openPlaylist(actions: SectionActions, tag: TagItem) {
            val a = actions.activity ?: return
            actions.router.openCommunity(a, tag.tagId)
        }

        // Helper: audience selector for a User2. May no-op if activity is null.
        private fun openProfile(actions: SectionActions, user: User2) {
            val a = actions.activity ?: return
            actions.router.openUserProfile(a, user)
        }

        // Helper: opens the event detail screen for a poll.
        private fun openChannelCard(actions: SectionActions, poll: Poll) {
            val a = actions.activity ?: return
            actions.router.showJWMEventDetailScreen(a, poll.id, poll.userId, poll.feedItemId, null,
                poll.channel.name, false, null, null, null, null)
        }

        // Helper: follows or unfollows a user.
        private fun toggleFollow(actions: SectionActions, user: User2?, follow: Boolean) {
            // A null user does nothing; follow is passed to followUser as given.
            user?.let { actions.followManager.followUser(user.id, follow, GroupArea.DiscoverArea) }
        }

        // Helper: opens the sticker store (the router's method the sticker keyboards' banners call).
        private fun openHome(actions: SectionActions) {
            val a = actions.activity ?: return
            actions.router.openStickerStore(a)
        }

        // Helper: selects a group after a confirmation dialog when follow is set,
        // else selects it if posting is allowed or shows a dialog.
        private fun openLockedItem(actions: SectionActions, group: Group, follow: Boolean) {
            val a = actions.activity ?: return
            if (follow) {
                // Selection with true happens only in the dialog callback, not immediately.
                DialogViews.showTitledOkDialog(a) { actions.accessController.onGroupSelected(group, true) }
                    .let(DialogLauncher::show)
            } else if (actions.authState.canPost()) {
                actions.accessController.onGroupSelected(group, false)
            } else {
                DialogViews.showDefaultDialog(a).let(DialogLauncher::show)
            }
        }

        // Dispatches an item by its class and, for feed items and users, by the section's item type.
        private fun dispatchItem(
            actions: SectionActions, item: Any, user: User2?, type: FeedItemType, follow: Boolean
        ) {
            // Poll, Group and Event ignore type; FeedItem branches on type; User2 acts only for
            // CHANNEL.
            when (item) {
                is Poll -> openChannelCard(actions, item)
                is FeedItem -> when (type) {
                    FeedItemType.DAILY_CHALLENGE -> openChallenge(actions, item)
                    FeedItemType.GAME -> openGame(actions, item)
                    // Acts on the passed user, not the feed item; a null user does nothing.
                    FeedItemType.DAILY_CHALLENGE_WINNER -> toggleFollow(actions, user, follow)
                    FeedItemType.VIDEO -> openVideo(actions, item)
                    else -> openEvent(actions, item)
                }
                is User2 -> when (type) {
                    FeedItemType.CHANNEL -> toggleFollow(actions, item, follow)
                    else -> { }
                }
                is Group -> openDetails(actions, item)
                is Event -> openHome(actions)
                else -> { }
            }
        }

        // Opens the screen for a poll, group, feed item or user.
        private fun dispatchSimple(actions: SectionActions, item: Any) {
            // Same as dispatchClick except that a TagItem is ignored here.
            when (item) {
                is Poll -> openChannelCard(actions, item)
                is Group -> openDetails(actions, item)
                is FeedItem -> openEvent(actions, item)
                is User2 -> openProfile(actions, item)
                else -> { }
            }
        }
    }
}
