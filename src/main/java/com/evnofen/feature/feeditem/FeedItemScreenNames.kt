package com.evnofen.feature.feeditem

import android.app.Activity
import android.content.res.Resources
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.alerts.model.Attachment
import app.alerts.model.FeedItem
import app.feed.item.FeedItemViewModel
import app.profile.ProfileViewModel
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.search.GroupSearchView
import com.evnofen.common.features.search.friendslist.FriendsListView
import com.evnofen.feature.feeditem.comments.CommentFeedView
import com.evnofen.feature.feeditem.input.CommentInputView
import com.evnofen.feature.sticker.keyboard.StickerKeyboardView
import com.evnofen.util.video.player.VideoPlayerFragment
import community.feed.FeedItemGroupViewState
import community.feed.FeedState
import feed.callback.FeedPinListener

// The names the feed item screen calls, on the views, view models and states of this version.

internal fun CommentInputView.setInteractor(interactor: CommentInputView.CommentInputInteractor) { this.interactor = interactor }
internal fun FriendsListView.setInteractor(interactor: FriendsListView.Interactor) { this.interactor = interactor }
internal fun GroupSearchView.setInteractor(interactor: GroupSearchView.Interactor) { this.interactor = interactor }
internal fun StickerKeyboardView.setInteractor(interactor: StickerKeyboardView.Interactor) { this.interactor = interactor }

internal fun CommentFeedView.setDataInteractor(interactor: FeedPinListener) { dataInteractor = interactor }
internal fun CommentFeedView.setCommentInteractor(interactor: CommentFeedView.CommentInteractor) { commentInteractor = interactor }
internal fun CommentFeedView.setLikeInteractor(interactor: FeedView.LikeInteractor) { likeInteractor = interactor }
internal fun CommentFeedView.setDetailInteractor(interactor: FeedView.DetailInteractor) { detailInteractor = interactor }
internal fun CommentFeedView.setEventingInteractor(interactor: FeedView.EventingInteractor) { eventingInteractor = interactor }
internal fun CommentFeedView.setAdActionsInteractor(interactor: FeedView.AdActionsInteractor) { adActionsInteractor = interactor }
internal fun CommentFeedView.setExternalContentInteractor(interactor: FeedView.ExternalContentInteractor) {
    externalContentInteractor = interactor
}
internal fun CommentFeedView.bindFeedItem(viewState: FeedItemGroupViewState) = renderFeed(viewState)

internal fun StickerKeyboardView.isShowing() = isVisible()
internal fun StickerKeyboardView.dismiss() {
    if (isVisible()) toggleVisibility()
}

internal fun ProfileViewModel.dispose() = unsubscribe()
internal fun FeedItemViewModel.getUserId() = userId

// The toolbar's title: the group's name, or else the post's community.
internal fun FeedItemGroupViewState.getTitle(res: Resources) = getSubtitle(res)

// The player reports its info button to the screen.
internal fun VideoPlayerFragment.onUserSelectedVideo(callback: VideoPlayerFragment.Callback) = setCallback(callback)

// A post the player can play; any other drops the player.
internal val FeedState.ItemViewState.isValid get() = isPlayable

// The post's videos: the player is set up only for a post that has some.
internal val FeedItem.users get() = videoSrc

// The post's sticker as a comment carries one.
internal val FeedItem.attachment: Attachment?
    get() = sticker?.let { link ->
        object : Attachment {
            override val stickerPackId = link.packId ?: ""
            override val stickerPackName = link.packName ?: ""
            override val stickerId = link.id
            override val previewUrl = link.url
            override val stickerUrl = link.url ?: ""
        }
    }

// The status and navigation bars, shown again when the player's controls are hidden and hidden
// while they show.
internal fun showSystemBars(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
        .show(WindowInsetsCompat.Type.systemBars())
}

internal fun hideSystemBars(activity: Activity) {
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        hide(WindowInsetsCompat.Type.systemBars())
    }
}
