package com.evnofen.util.video.player

import androidx.fragment.app.FragmentActivity

/**
 * Puts a player for the post into the screen's container (the post and event detail screens);
 * onReady runs once the player's view exists.
 */
fun FragmentActivity.showVideoPlayer(
    containerId: Int,
    feedItemId: String,
    channelId: String,
    isTabletJwmEventDetail: Boolean,
    onReady: () -> Unit
): VideoPlayerFragment {
    val player = VideoPlayerFragment.newInstance(feedItemId, channelId, isTabletJwmEventDetail)
    player.setOnViewCreatedAction(onReady)
    supportFragmentManager.beginTransaction()
        .replace(containerId, player)
        .commitAllowingStateLoss()
    return player
}

/** Takes the player off the screen, unless it isn't shown or the screen is gone. */
fun FragmentActivity.removeVideoPlayerFragment(player: VideoPlayerFragment) {
    if (player.isAdded && !supportFragmentManager.isDestroyed) {
        supportFragmentManager.beginTransaction().remove(player).commitAllowingStateLoss()
    }
}
