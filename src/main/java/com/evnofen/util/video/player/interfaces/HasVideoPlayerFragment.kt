package com.evnofen.util.video.player.interfaces

/**
 * A screen hosting the video player fragment: the fragment asks it to show its own player
 * controls while maximised and to hide them again when minimised.
 */
interface HasVideoPlayerFragment {
    fun showVideoPlayerControls()
    fun hideVideoPlayerControls()
}
